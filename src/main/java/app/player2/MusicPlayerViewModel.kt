/*
 * Keeps a player's queue, current song, play mode, lyrics, album art and equalizer in state flows,
 * and drives a Media3 MediaController connected to MusicService. A queue is set or restored, then
 * playSong or resolveSongUrl turns a placeholder online entry into a playable URI, and
 * startPlayback hands only that one song to the controller. playNext and playPrevious choose the
 * next index from playMode, not from the controller's own shuffle or repeat. The queue, index and
 * mode are saved to SharedPreferences as JSON on each start and mode change, and rebuilt by
 * restoreLastSession. onlineSongs and urlFetchTimes, keyed by song id, are shared by resolving,
 * staleness checks and persistence.
 */
package app.player2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.service.MusicService
import com.daldafen.emo.ui.screen.LocalSong
import app.backup.EqualizerBand
import app.backup.EqualizerPreset
import app.backup.EqualizerState
import app.data.CacheStats
import app.data.CachedMetadata
import app.data.ExtractorContext
import app.music.ui.SongListTypeToken
import audio.AudioEqualizer
import music.cache.MusicCacheManager
import music.repository.SongRepository
import ui.view.ImageLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.json.JSONObject

class MusicPlayerViewModel(@JvmField val context: Context) : ViewModel() {
    /**
     * Optional fallback that resolvePlayableSong calls with an extracted online id once the cache
     * and the repository refresh give no URL; only an http or https result from it is accepted.
     */
    @JvmField
    var urlResolver: (suspend (String) -> LocalSong?)? = null
    /**
     * Id of the last song started by a user action; resolveSongUrl compares it with the song it
     * resolves to set the transition flag passed to startPlayback.
     */
    private var lastPlayedId: Long? = null
    /**
     * Set by prepareSong to the id of the song whose metadata is being loaded.
     */
    var transitionSongId: Long? = null
    /**
     * Raised by startPlayback each time a song is handed to the controller; nothing here lowers it
     * again.
     */
    var playbackRequested: Boolean = false
    /**
     * Null until the controller future completes; every controller call here goes through a null
     * check, so commands before connection are dropped.
     */
    var mediaController: MediaController? = null

    /**
     * Assigned in init; if the builder throws, it stays uninitialised and is never read elsewhere.
     */
    private lateinit var controllerFuture: ListenableFuture<MediaController>
    /**
     * Built by initializeAudioEqualizer for one audio session and replaced whenever the session id
     * changes.
     */
    var equalizer: AudioEqualizer? = null
    /**
     * Session the current equalizer was built for; -1 means none has been built yet.
     */
    private var equalizerSessionId = -1
    /**
     * 0 means no audio session is known yet, and initializeAudioEqualizer returns early on 0.
     */
    private val _audioSessionId = MutableStateFlow(0)

    /** Written by PlayerListener when the player reports its audio session. */
    val audioSessionId: MutableStateFlow<Int> get() = _audioSessionId

    /** PlayerListener sets it to the player's playing state; FavoriteSongScreen's mini bar reads it as such. */
    @JvmField
    val isLoading = MutableStateFlow(false)

    /** When set, PlayerListener ignores the next STATE_ENDED once. */
    var suppressAutoSkipOnce = false

    /**
     * Holds the queue JSON, current index and play mode under the keys below.
     */
    @get:JvmName("preferencesLazy") // getPreferences() below is the public reader
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("music_player_state", Context.MODE_PRIVATE)
    }

    /** The equalizer's stored switch and band gains, the keys the backup reads (equalizer_enabled, equalizer_settings). */
    private val appSettings: SharedPreferences by lazy {
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    private val _currentSong = MutableStateFlow<LocalSong?>(null)
    val currentSong: MutableStateFlow<LocalSong?> = _currentSong

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val _position = MutableStateFlow(0L)
    val position: MutableStateFlow<Long> = _position

    private val _duration = MutableStateFlow(0L)
    val duration: MutableStateFlow<Long> = _duration

    private val _albumArt = MutableStateFlow<Bitmap?>(null)
    val albumArt: MutableStateFlow<Bitmap?> = _albumArt

    private val _lyrics = MutableStateFlow<String?>(null)

    @JvmField
    val lyrics: MutableStateFlow<String?> = _lyrics

    private val _queue = MutableStateFlow<List<LocalSong>>(emptyList())

    @JvmField
    val queue: MutableStateFlow<List<LocalSong>> = _queue

    private val _currentIndex = MutableStateFlow(0)
    val currentIndex: MutableStateFlow<Int> = _currentIndex

    @JvmField
    val cacheManager: ExtractorContext = ExtractorContext(context)

    @JvmField
    val imageLoader: ImageLoader = ImageLoader(context)

    private val _equalizerState = MutableStateFlow(
        EqualizerState(false, EqualizerPreset.NORMAL, emptyList())
    )

    @JvmField
    val equalizerState: MutableStateFlow<EqualizerState> = _equalizerState

    /**
     * Online song details by LocalSong id, filled by setQueueWithOnlineInfo, buildLocalSong and
     * each successful refresh; it decides staleness and is written into the saved queue.
     */
    val onlineSongs: MutableMap<Long, OnlineSong> = mutableMapOf()

    private val _playMode = MutableStateFlow(PlayMode.SEQUENTIAL)

    @JvmField
    val playMode: StateFlow<PlayMode> = _playMode.asStateFlow()

    /**
     * Queue indices not yet picked in SHUFFLE mode, never containing the current index when
     * rebuilt; playNext takes from its front.
     */
    var shuffleQueue: ArrayList<Int> = ArrayList()

    @JvmField
    val musicFiles: MusicCacheManager = MusicCacheManager(context)

    private val gson = Gson()

    /**
     * Preference keys: the queue as a JSON list of PersistedQueueEntry, the current index as an
     * int, and the PlayMode ordinal.
     */
    private val queueKey = "play_queue_json"
    private val currentIndexKey = "current_index"
    private val playModeKey = "play_mode"

    /**
     * 15 × 60,000 ms = 900,000 ms: a saved online entry older than this counts as needing a new
     * URL in needsOnlineResolve.
     */
    private val urlExpiryMs = 15 * 60_000L
    /**
     * Epoch milliseconds at which each song's play URL was last obtained; 0 is stored for online
     * entries without an http URL.
     */
    val urlFetchTimes: MutableMap<Long, Long> = mutableMapOf()
    /**
     * Same 900,000 ms limit, applied by isUrlStale to live queue entries.
     */
    private val staleUrlMs = 15 * 60_000L

    /**
     * Ids with a resolveSongUrl coroutine in flight, so a second request for the same id is
     * ignored.
     */
    val resolvingIds: MutableSet<Long> = mutableSetOf()

    /**
     * Ids already handled by prefetchNext; setQueueWithOnlineInfo clears it so a new queue can
     * prefetch again.
     */
    val prefetchedIds: MutableSet<Long> = mutableSetOf()

    /**
     * Read from download_settings in init and sent to MusicService by notifyAudioFocusMode.
     */
    @JvmField
    var exclusiveAudioFocus = false


    /**
     * Connection, state polling, service start, audio focus mode, the equalizer watcher and the
     * saved-queue load all start here, in that order, when the view model is created.
     */
    init {
        try {
            val sessionToken = SessionToken(context, ComponentName(context, MusicService::class.java))
            val playerListener = PlayerListener(this)
            // The controller does not carry the player's audio session: MusicService publishes it
            // in the session extras ("audio_session_id"), read at connection and on every change.
            this.controllerFuture = MediaController.Builder(context, sessionToken)
                .setListener(object : MediaController.Listener {
                    override fun onExtrasChanged(controller: MediaController, extras: android.os.Bundle) =
                        playerListener.onAudioSessionIdChanged(extras.getInt(MusicService.AUDIO_SESSION_ID))
                })
                .buildAsync()
            // Runs on whichever thread completes the future; a failed connection leaves
            // mediaController null instead of throwing.
            this.controllerFuture.addListener(
                { mediaController = runCatching { controllerFuture.get() }.getOrNull()?.also {
                    it.addListener(playerListener)
                    // At connection the service's id fills in a session not yet known; later changes
                    // (a rebuilt player) arrive through onExtrasChanged.
                    if (_audioSessionId.value == 0) playerListener.onAudioSessionIdChanged(it.sessionExtras.getInt(MusicService.AUDIO_SESSION_ID))
                } },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "Failed to create media controller", e)
        }

        // Mirrors the controller's playback state into the flows
        viewModelScope.launch {
            // Polls every 500 ms for as long as viewModelScope lives; while the controller is null
            // the flows keep their last values.
            while (isActive) {
                mediaController?.let { controller ->
                    _isPlaying.value = controller.isPlaying
                    _position.value = controller.currentPosition
                    // Media3 reports an unknown duration as a negative constant, so it is clamped
                    // to 0, which getProgress treats as no progress.
                    _duration.value = controller.duration.coerceAtLeast(0L)
                }
                delay(500L)
            }
        }

        try {
            val intent = Intent(context, MusicService::class.java)
            if (Build.VERSION.SDK_INT >= 26) {
                context.startService(intent) // nothing plays yet: a foreground start would time out
            } else {
                context.startService(intent)
            }
            Log.d("MusicPlayerViewModel", "Music service started successfully")
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "Failed to start music service", e)
        }

        // The stored switch defaults to false when never set, and the service is told the mode
        // straight away.
        val downloadSettingsPrefs = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        val exclusiveAudioFocus = downloadSettingsPrefs.getBoolean("exclusive_audio_focus", false)
        Log.d("DownloadSettings", "getExclusiveAudioFocus: $exclusiveAudioFocus (true=混合播放, false=独占焦点)")
        this.exclusiveAudioFocus = exclusiveAudioFocus
        notifyAudioFocusMode()

        // StateFlow gives the current value first, so this runs once at once (returning early on
        // 0) and again on each new session id.
        viewModelScope.launch {
            _audioSessionId.collect { initializeAudioEqualizer() }
        }
        // The saved queue is loaded here, so EMOApplication finds it and restores the saved index.
        viewModelScope.launch { refreshScan(this@MusicPlayerViewModel) }
    }

    /**
     * The playlist parameter is not read; the song is looked up in the queue as it is now, so
     * callers must set the queue before calling.
     */
    fun playSong(song: LocalSong, playlist: List<LocalSong> = _queue.value,
                         userTriggered: Boolean = false) {
        val cur = _queue.value
        // indexOf uses equality, so the first equal entry is chosen; a song already swapped for
        // its resolved copy no longer matches the old instance.
        val targetIndex = cur.indexOf(song).takeIf { it >= 0 }
        if (targetIndex == null) {
            Log.w("MusicPlayerViewModel", "playSong: song not in current queue, ignoring")
            return
        }
        // Only user actions update lastPlayedId; automatic advances and restores leave it as it
        // was.
        if (userTriggered) lastPlayedId = song.id

        viewModelScope.launch {
            // The index comes from the queue taken before the coroutine starts. Another queue may be
            // set while the song resolves: the song starts only if that slot of the current queue
            // still holds it, and the resolved song replaces that slot.
            val playable = if (isUnresolvedOnline(song) || isUrlStale(song)) resolvePlayableSong(song) else song
            // Example: a queue of five is replaced by a queue of two while slot 3 resolves;
            // getOrNull(3) is null, so nothing plays and the new queue is left alone.
            if (_queue.value.getOrNull(targetIndex)?.id != song.id) return@launch
            if (playable !== song) {
                _queue.value = _queue.value.toMutableList().also { it[targetIndex] = playable }
            }
            startPlayback(playable, targetIndex, false)
        }
    }

    /**
     * Called on every audio session change; builds a new AudioEqualizer only for a session id not
     * seen before, and restores the stored switch and band gains onto it.
     */
    fun initializeAudioEqualizer() {
        val sid = _audioSessionId.value
        // No session yet: an Equalizer cannot be attached, so the call waits for the next session
        // change.
        if (sid == 0) return
        try {
            // Same session as the existing equalizer: nothing is rebuilt and the current gains
            // stay.
            if (equalizer == null || equalizerSessionId != sid) {
                equalizer?.let { Log.d("AudioEqualizer", "release(session=" + it.sessionId + ")") }
                equalizer = AudioEqualizer(context, sid)
                equalizerSessionId = sid
                // The stored switch (on until first set) and band gains go onto the new Equalizer.
                val enabled = appSettings.getBoolean("equalizer_enabled", true)
                // Missing or malformed stored settings give null, so every band then keeps the
                // gain the new equalizer reports.
                val saved = runCatching { JSONObject(appSettings.getString("equalizer_settings", "{}")!!) }.getOrNull()
                equalizer!!.enabled = enabled
                _equalizerState.value = _equalizerState.value.copy(enabled)
                // The sheet's sliders: one band per band of the session's Equalizer, at its level.
                _equalizerState.value = _equalizerState.value.copy(bands = equalizer!!.bandGains.let { g -> List(g.size) { i ->
                    val stored = saved?.optDouble("$i")?.takeIf { !it.isNaN() }?.toFloat()
                    // The equalizer gets the clamped gain and the slider state keeps the stored
                    // one; a stored 15.0 gives the equalizer 12.0 and the slider 15.0.
                    if (stored != null) g[i] = stored.coerceIn(-12f, 12f)
                    EqualizerBand(stored ?: runCatching { g[i] }.getOrDefault(0f)) } })
                Log.d("MusicPlayerViewModel", "AudioEqualizer initialized (session=$sid)")
            } else {
                return
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "initializeAudioEqualizer failed", e)
        }
    }

    /**
     * Reads embedded art and lyrics from a local file through ExtractorContext; art may be set to
     * null, and lyrics always end up non-null.
     */
    suspend fun loadLocalMetadata(song: LocalSong) {
        val bitmap = cacheManager.extractAlbumArt(song.uri)
        _albumArt.value = bitmap

        var lyricsContent = cacheManager.extractLyrics(song.uri)
        // With no embedded lyrics: a title containing either of two fixed substrings gets a fixed
        // built-in LRC text, and any other title gets a three-line placeholder starting with the
        // title.
        if (lyricsContent.isNullOrEmpty()) {
            if (song.title.contains("说好不哭", ignoreCase = true) || song.title.contains("周杰伦", ignoreCase = true)) {
                lyricsContent = "[00:00.00]说好不哭 (with 五月天阿信) - 周杰伦\n[00:02.00]词：方文山\n[00:03.00]曲：周杰伦\n[00:06.00]周杰伦：\n[00:26.00]没有了联络 后来的生活\n[00:29.00]我都是听别人说\n[00:33.00]说你怎么了 说你怎么过\n[00:36.00]放不下的人是我\n[00:39.00]人多的时候 就待在角落\n[00:42.00]就怕别人问起我\n[00:45.00]你们怎么了 你低着头\n[00:48.00]护着我连抱怨都没有\n[00:51.00]电话开始躲 从不对我说\n[00:55.00]不习惯一个人生活\n[00:58.00]离开我以后 要我好好过\n[01:01.00]怕打扰想自由的我\n[01:04.00]都这个时候 你还在意着\n[01:07.00]别人是怎么怎么看我的\n[01:10.00]拼命解释着 不是我的错 是你要走\n[01:15.00]眼看着你难过 挽留的话却没有说\n[01:28.00]你会微笑放手 说好不哭让我走\n[01:39.00]五月天阿信：\n[01:55.00]电话开始躲 从不对我说\n[01:58.00]不习惯一个人生活\n[02:01.00]离开我以后 要我好好过\n[02:04.00]怕打扰想自由的我\n[02:07.00]都这个时候 你还在意着\n[02:11.00]别人是怎么怎么看我的\n[02:14.00]拼命解释着 不是我的错 是你要走\n[02:18.00]合：\n[02:18.00]眼看着你难过 挽留的话却没有说\n[02:31.00]你会微笑放手 说好不哭让我走\n[02:43.00]周杰伦：\n[02:53.00]你什么都没有 却还为我的梦加油\n[03:04.00]五月天阿信：\n[03:06.00]心疼过了多久 还在找理由等我"
            } else {
                lyricsContent = "[00:00.00]" + song.title + "\n[00:02.00]演唱：未知艺术家\n[00:10.00]未找到歌词或纯音乐\n"
            }
        }
        _lyrics.value = lyricsContent
        Log.d("MusicPlayerViewModel", "Local music metadata loaded: albumArt=${bitmap != null}, lyrics=${lyricsContent != null}")
    }


    /**
     * Fills album art and lyrics for an online song, first from the cache directory, then from the
     * song's onlineMetadata, and last from the built-in placeholder text; it relies on prepareSong
     * having set lyrics to null first.
     */
    suspend fun loadMetadataAndArt(song: LocalSong) {
        val cacheKey = MusicCacheManager.cacheKeyFor(song)
        val cacheDir = musicFiles.getCacheDir()

        val audioExtensions = listOf("mp3", "aac", "m4a", "flac", "ogg", "wav", "wma")
        // Extensions are tried in list order, so for cache key "k" a "k.mp3" is picked before a
        // "k.flac"; with no audio file the cache branch is skipped entirely.
        val audioFile = audioExtensions.firstOrNull { File(cacheDir, "$cacheKey.$it").exists() }?.let { File(cacheDir, "$cacheKey.$it") }

        if (audioFile != null) {
            val jsonFile = File(cacheDir, "$cacheKey.metadata")
            val imageExtensions = listOf("jpg", "png", "webp", "gif")
            val existingArtFile = imageExtensions.firstOrNull { File(cacheDir, "$cacheKey.$it").exists() }?.let { File(cacheDir, "$cacheKey.$it") }

            // A "k.metadata" JSON sidecar wins over tags in the audio file; missing fields fall
            // back to the song's own title, artist and album.
            val cachedData = if (jsonFile.exists()) {
                try {
                    val jsonContent = jsonFile.readText()
                    @Suppress("UNCHECKED_CAST")
                    val metadataMap = Gson().fromJson(jsonContent, Map::class.java) as Map<String, String>

                    CachedMetadata(
                        metadataMap["title"] ?: song.title,
                        metadataMap["artist"] ?: song.artist,
                        metadataMap["album"] ?: song.album,
                        metadataMap["lyrics"],
                        existingArtFile?.absolutePath
                    )
                } catch (e: Exception) {
                    Log.w("MusicCacheManager", "Failed to read sidecar metadata", e)
                    existingArtFile?.let { CachedMetadata(song.title, song.artist, song.album, null, it.absolutePath) }
                }
            } else {
                try {
                    // Tags are read only for extensions MusicCacheManager accepts; otherwise, as
                    // after any read failure, metadata exists only if a cached image file does.
                    if (MusicCacheManager.isSupportedAudioExtension(audioFile.extension)) {
                        val tag = AudioFileIO.read(audioFile).tag
                        CachedMetadata(
                            tag?.getFirst(FieldKey.TITLE) ?: song.title,
                            tag?.getFirst(FieldKey.ARTIST) ?: song.artist,
                            tag?.getFirst(FieldKey.ALBUM) ?: song.album,
                            tag?.getFirst(FieldKey.LYRICS),
                            existingArtFile?.absolutePath
                        )
                    } else {
                        existingArtFile?.let { CachedMetadata(song.title, song.artist, song.album, null, it.absolutePath) }
                    }
                } catch (e: Exception) {
                    Log.w("MusicCacheManager", "Failed to read embedded metadata", e)
                    existingArtFile?.let { CachedMetadata(song.title, song.artist, song.album, null, it.absolutePath) }
                }
            }

            // A null result (no sidecar, no tags and no image) falls through to the online path
            // below, as if nothing were cached.
            if (cachedData != null) {
                Log.d("MusicPlayerViewModel", "Found cached metadata for ${song.title}")
                val albumArtPath = cachedData.albumArtPath
                if (!albumArtPath.isNullOrEmpty()) {
                    try {
                        val artFile = File(albumArtPath)
                        if (artFile.exists()) {
                            val imageBitmap = BitmapFactory.decodeFile(artFile.absolutePath)
                            if (imageBitmap != null && !imageBitmap.isRecycled) {
                                _albumArt.value = imageBitmap
                                Log.d("MusicPlayerViewModel", "Loaded cached album art: true")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("MusicPlayerViewModel", "Failed to load cached album art", e)
                    }
                }
                val cachedLyrics = cachedData.lyrics
                if (!cachedLyrics.isNullOrEmpty()) {
                    _lyrics.value = cachedLyrics
                    Log.d("MusicPlayerViewModel", "Loaded cached lyrics: ${cachedLyrics.length} characters")
                }

                val onlineArtUrl = song.onlineMetadata?.albumArtUrl
                // Art from the online URL is tried only when no cached image decoded; lyrics here
                // are never replaced with the placeholder.
                if (_albumArt.value == null && !onlineArtUrl.isNullOrEmpty()) {
                    try {
                        val bitmap = imageLoader.loadBitmap(onlineArtUrl)
                        if (bitmap != null && !bitmap.isRecycled) {
                            _albumArt.value = bitmap
                            Log.d("MusicPlayerViewModel", "Loaded online album art for cached song: true")
                        }
                    } catch (e: Exception) {
                        Log.e("MusicPlayerViewModel", "Failed to load online album art for cached song", e)
                    }
                }
                return
            }
        }

        // Reached when nothing was found in the cache; returns after this block, so the final
        // placeholder block runs only for songs without onlineMetadata.
        song.onlineMetadata?.let { metadata ->
            val artUrl = metadata.albumArtUrl
            if (!artUrl.isNullOrEmpty()) {
                try {
                    val bitmap = imageLoader.loadBitmap(artUrl)
                    if (bitmap != null && !bitmap.isRecycled) {
                        _albumArt.value = bitmap
                        Log.d("MusicPlayerViewModel", "Loaded online album art: true")
                    }
                } catch (e: Exception) {
                    Log.e("MusicPlayerViewModel", "Failed to load online album art", e)
                }
            }

            // Online lyrics are used only if nothing has set lyrics since prepareSong cleared
            // them; an empty or missing value gets the same placeholder choice as
            // loadLocalMetadata.
            if (_lyrics.value == null) {
                val onlineLyrics = metadata.lyrics
                if (!onlineLyrics.isNullOrEmpty()) {
                    _lyrics.value = onlineLyrics
                    Log.d("MusicPlayerViewModel", "Loaded online lyrics: ${onlineLyrics.length} characters")
                } else {
                    val finalLyrics: String
                    if (song.title.contains("说好不哭", ignoreCase = true) || song.title.contains("周杰伦", ignoreCase = true)) {
                        finalLyrics = "[00:00.00]说好不哭 (with 五月天阿信) - 周杰伦\n[00:02.00]词：方文山\n[00:03.00]曲：周杰伦\n[00:06.00]周杰伦：\n[00:26.00]没有了联络 后来的生活\n[00:29.00]我都是听别人说\n[00:33.00]说你怎么了 说你怎么过\n[00:36.00]放不下的人是我\n[00:39.00]人多的时候 就待在角落\n[00:42.00]就怕别人问起我\n[00:45.00]你们怎么了 你低着头\n[00:48.00]护着我连抱怨都没有\n[00:51.00]电话开始躲 从不对我说\n[00:55.00]不习惯一个人生活\n[00:58.00]离开我以后 要我好好过\n[01:01.00]怕打扰想自由的我\n[01:04.00]都这个时候 你还在意着\n[01:07.00]别人是怎么怎么看我的\n[01:10.00]拼命解释着 不是我的错 是你要走\n[01:15.00]眼看着你难过 挽留的话却没有说\n[01:28.00]你会微笑放手 说好不哭让我走\n[01:39.00]五月天阿信：\n[01:55.00]电话开始躲 从不对我说\n[01:58.00]不习惯一个人生活\n[02:01.00]离开我以后 要我好好过\n[02:04.00]怕打扰想自由的我\n[02:07.00]都这个时候 你还在意着\n[02:11.00]别人是怎么怎么看我的\n[02:14.00]拼命解释着 不是我的错 是你要走\n[02:18.00]合：\n[02:18.00]眼看着你难过 挽留的话却没有说\n[02:31.00]你会微笑放手 说好不哭让我走\n[02:43.00]周杰伦：\n[02:53.00]你什么都没有 却还为我的梦加油\n[03:04.00]五月天阿信：\n[03:06.00]心疼过了多久 还在找理由等我"
                    } else {
                        finalLyrics = "[00:00.00]" + song.title + "\n[00:02.00]演唱：未知艺术家\n[00:10.00]未找到歌词或纯音乐\n"
                    }
                    _lyrics.value = finalLyrics
                    Log.d("MusicPlayerViewModel", "Using test lyrics: ${finalLyrics != null}")
                }
            }
            return
        }

        // Without onlineMetadata, only the placeholder text is set, and only if lyrics are still
        // unset.
        if (_lyrics.value == null) {
            val finalLyrics: String
            if (song.title.contains("说好不哭", ignoreCase = true) || song.title.contains("周杰伦", ignoreCase = true)) {
                finalLyrics = "[00:00.00]说好不哭 (with 五月天阿信) - 周杰伦\n[00:02.00]词：方文山\n[00:03.00]曲：周杰伦\n[00:06.00]周杰伦：\n[00:26.00]没有了联络 后来的生活\n[00:29.00]我都是听别人说\n[00:33.00]说你怎么了 说你怎么过\n[00:36.00]放不下的人是我\n[00:39.00]人多的时候 就待在角落\n[00:42.00]就怕别人问起我\n[00:45.00]你们怎么了 你低着头\n[00:48.00]护着我连抱怨都没有\n[00:51.00]电话开始躲 从不对我说\n[00:55.00]不习惯一个人生活\n[00:58.00]离开我以后 要我好好过\n[01:01.00]怕打扰想自由的我\n[01:04.00]都这个时候 你还在意着\n[01:07.00]别人是怎么怎么看我的\n[01:10.00]拼命解释着 不是我的错 是你要走\n[01:15.00]眼看着你难过 挽留的话却没有说\n[01:28.00]你会微笑放手 说好不哭让我走\n[01:39.00]五月天阿信：\n[01:55.00]电话开始躲 从不对我说\n[01:58.00]不习惯一个人生活\n[02:01.00]离开我以后 要我好好过\n[02:04.00]怕打扰想自由的我\n[02:07.00]都这个时候 你还在意着\n[02:11.00]别人是怎么怎么看我的\n[02:14.00]拼命解释着 不是我的错 是你要走\n[02:18.00]合：\n[02:18.00]眼看着你难过 挽留的话却没有说\n[02:31.00]你会微笑放手 说好不哭让我走\n[02:43.00]周杰伦：\n[02:53.00]你什么都没有 却还为我的梦加油\n[03:04.00]五月天阿信：\n[03:06.00]心疼过了多久 还在找理由等我"
            } else {
                finalLyrics = "[00:00.00]" + song.title + "\n[00:02.00]演唱：未知艺术家\n[00:10.00]未找到歌词或纯音乐\n"
            }
            _lyrics.value = finalLyrics
            Log.d("MusicPlayerViewModel", "No online metadata, using test lyrics: ${finalLyrics != null}")
        }
    }

    /**
     * Tries three sources in turn and returns the first playable copy, or the song unchanged when
     * none gives a URL; each success stamps urlFetchTimes with the current time.
     */
    suspend fun resolvePlayableSong(song: LocalSong): LocalSong {
        // A fully cached file wins without any network call, and the song keeps every field but
        // its URI.
        musicFiles.findCachedFileUrl(song)?.let { localUrl ->
            urlFetchTimes[song.id] = System.currentTimeMillis()
            return song.copy(uri = localUrl.toUri())
        }

        // A known online song is refreshed through SongRepository; a failed or empty result falls
        // through to the resolver below.
        val online = onlineSongs[song.id]
        if (online != null) {
            val songRepo = SongRepository()
            // The returned OnlineSong replaces the stored one, and its non-empty name, artist and
            // positive duration override the song's values.
            val freshResult = songRepo.fetchLyrics(online, "exhigh")
            val fresh: OnlineSong? = freshResult.getOrNull()
            val freshUrl = fresh?.playUrl

            if (fresh != null && !freshUrl.isNullOrEmpty()) {
                urlFetchTimes[song.id] = System.currentTimeMillis()
                onlineSongs[song.id] = fresh
                val updated = LocalSong(
                    song.id,
                    fresh.name.ifEmpty { song.title },
                    fresh.artist.ifEmpty { song.artist },
                    fresh.album ?: song.album,
                    fresh.parseDurationToMillis().let { if (it > 0) it else song.duration },
                    song.filePath,
                    0L,
                    "在线",
                    freshUrl.toUri(),
                    OnlineMetadata(
                        fresh.pic ?: song.onlineMetadata?.albumArtUrl,
                        fresh.lyrics ?: song.onlineMetadata?.lyrics,
                        fresh.platform ?: song.onlineMetadata?.platform
                    )
                )
                return updated
            }
        }

        val id = if (song.filePath.startsWith("online://")) {
            song.filePath.removePrefix("online://")
        } else {
            val uriString = song.uri.toString()
            if (uriString.startsWith("temp://online/")) {
                song.uri.toString().removePrefix("temp://online/")
            } else {
                song.id.toString()
            }
        }
        // Without a resolver the song comes back as it was, still unresolved.
        val resolver = urlResolver ?: return song
        val resolved = resolver.invoke(id)
        // A resolver result with a non-network scheme such as temp is thrown away, so a
        // placeholder can never replace the song.
        if (resolved != null && (resolved.uri.scheme == "http" || resolved.uri.scheme == "https")) {
            urlFetchTimes[song.id] = System.currentTimeMillis()
            return resolved
        }
        return song
    }


    /**
     * True only for an "在线" song known in onlineSongs with an http or https URI fetched more than
     * 15 minutes ago; an entry with no fetch time counts as fresh.
     */
    fun isUrlStale(song: LocalSong): Boolean {
        if (song.format != "在线") return false
        if (!onlineSongs.containsKey(song.id)) return false
        val scheme = song.uri.scheme?.lowercase()
        val isHttp = scheme == "http" || scheme == "https"
        if (!isHttp) return false

        val fetchTime = urlFetchTimes[song.id]
        if (fetchTime != null) {
            val elapsed = System.currentTimeMillis() - fetchTime
            // The 5,000 ms test is implied by the 900,000 ms one; e.g. 16 minutes elapsed is
            // stale, 14 minutes is not.
            if (elapsed >= 5000L && elapsed > staleUrlMs) {
                return true
            }
        }
        return false
    }

    /**
     * Swaps the controller's item at index for one built from song, by remove-then-add; any
     * failure is logged, not thrown.
     */
    fun updateMediaItem(index: Int, song: LocalSong) {
        try {
            val controller = mediaController
            if (controller == null) {
                Log.w("MusicPlayerViewModel", "【动态更新失败】MediaController 为空")
                return
            }

            Log.d("MusicPlayerViewModel", "【开始动态更新】索引: $index, 歌曲: ${song.title}")
            val beforeSize = controller.mediaItemCount
            val beforeCurrentIndex = controller.currentMediaItemIndex
            val beforeIsPlaying = controller.isPlaying

            Log.d("MusicPlayerViewModel", "【更新前状态】队列总数: $beforeSize, 当前播放索引: $beforeCurrentIndex, 是否播放中: $beforeIsPlaying")

            // Index must lie inside the controller's current list, which after startPlayback holds
            // only the playing item.
            if (index in 0 until beforeSize) {
                val beforeItem = controller.getMediaItemAt(index)
                Log.d("MusicPlayerViewModel", "【旧 MediaItem】URI: ${beforeItem.localConfiguration?.uri}")

                val builder = MediaItem.Builder()
                    .setUri(song.uri)
                    .setMediaId(song.id.toString())

                val metadataBuilder = MediaMetadata.Builder()
                    .setTitle(song.title)
                    .setArtist(song.artist)
                    .setAlbumTitle(song.album)

                song.onlineMetadata?.albumArtUrl?.takeIf { it.isNotEmpty() }?.let { artUrl ->
                    metadataBuilder.setArtworkUri(artUrl.toUri())
                }

                val newMediaItem = builder.setMediaMetadata(metadataBuilder.build()).build()
                Log.d("MusicPlayerViewModel", "【新 MediaItem】URI: ${song.uri}, 标题: ${song.title}")

                Log.d("MusicPlayerViewModel", "【执行替换】移除索引 $index 的旧 MediaItem")
                // Removing the playing item can change the current index or stop playback; the
                // checks after insertion log both and restart play.
                controller.removeMediaItem(index)

                // Blocks the calling thread for 50 ms between the removal and the insertion.
                Thread.sleep(50)

                Log.d("MusicPlayerViewModel", "【执行替换】在索引 $index 插入新 MediaItem")
                controller.addMediaItem(index, newMediaItem)

                val afterSize = controller.mediaItemCount
                val afterCurrentIndex = controller.currentMediaItemIndex
                val afterIsPlaying = controller.isPlaying

                Log.d("MusicPlayerViewModel", "【更新后状态】队列总数: $afterSize, 当前播放索引: $afterCurrentIndex, 是否播放中: $afterIsPlaying")

                val updatedItem = controller.getMediaItemAt(index)
                if (updatedItem.localConfiguration?.uri == song.uri) {
                    Log.d("MusicPlayerViewModel", "✅ 【动态更新成功】索引 $index 的 MediaItem 已更新: ${song.title}")
                    Log.d("MusicPlayerViewModel", "✅ 【验证通过】新 URI 已生效: ${updatedItem.localConfiguration?.uri}")
                } else {
                    Log.w(
                        "MusicPlayerViewModel",
                        "⚠️ 【动态更新异常】URI 不匹配 - 预期: ${song.uri}, 实际: ${updatedItem.localConfiguration?.uri}"
                    )
                }

                if (beforeCurrentIndex != afterCurrentIndex) {
                    Log.w("MusicPlayerViewModel", "⚠️ 【警告】当前播放索引发生变化: $beforeCurrentIndex -> $afterCurrentIndex")
                }
                // Playback stopped by the swap is resumed; a change of current index is only
                // logged.
                if (beforeIsPlaying && !afterIsPlaying) {
                    Log.w("MusicPlayerViewModel", "⚠️ 【警告】播放状态被打断，尝试恢复")
                    controller.play()
                }
            } else {
                Log.w("MusicPlayerViewModel", "【动态更新失败】无效索引: $index, 队列大小: $beforeSize")
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "❌ 【动态更新异常】索引 $index 更新失败", e)
            Log.e("MusicPlayerViewModel", "❌ 【异常详情】${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /**
     * Resolves song in the background and starts it at index i; the list parameter is not read,
     * the live queue is.
     */
    private fun resolveSongUrl(song: LocalSong, list: List<LocalSong>, i: Int) {
        val transition = lastPlayedId != null && lastPlayedId == song.id
        // Guards against two coroutines resolving one id at the same time; the id is freed in
        // finally even if resolution throws.
        if (resolvingIds.contains(song.id)) {
            Log.d("MusicPlayerViewModel", "解析已在进行中，忽略重复请求 id=${song.id}")
            return
        }
        resolvingIds.add(song.id)
        viewModelScope.launch {
            try {
                val resolved = resolvePlayableSong(song)
                // Another queue may have been set meanwhile: only a slot that still holds the song
                // takes the resolved one and starts.
                if (_queue.value.getOrNull(i)?.id != song.id) return@launch
                _queue.value = _queue.value.toMutableList().also { it[i] = resolved }
                startPlayback(resolved, i, transition)
            } finally {
                resolvingIds.remove(song.id)
            }
        }
    }

    /**
     * Sets the index from the song's position and plays it as a user action; a song not in the
     * queue does nothing.
     */
    fun selectSong(song: LocalSong) {
        val index = _queue.value.indexOf(song)
        if (index == -1) return
        _currentIndex.value = index
        playSong(song, userTriggered = true)
    }

    /**
     * Starts a prefetch of the song after the current index; the coroutine outlives the call.
     */
    fun syncPlaybackState() {
        viewModelScope.launch {
            prefetchNext(_currentIndex.value)
        }
    }

    // Resolves the song after the given index ahead of time so the switch needs no wait
    private suspend fun prefetchNext(index: Int) {
        // Nothing happens past the end of the queue; e.g. index 4 of a five-song queue has no
        // next.
        val nextIndex = index + 1
        val next = _queue.value.getOrNull(nextIndex) ?: return
        // add returns false for an id seen before, so each id is prefetched at most once until
        // prefetchedIds is cleared.
        if (!prefetchedIds.add(next.id)) return
        // Local files and fresh network URLs need no work; they are still marked as prefetched.
        if (!isUnresolvedOnline(next) && !isUrlStale(next)) return
        val resolved = resolvePlayableSong(next)
        // A resolution that produced the same URI, such as a failed one, changes neither the queue
        // nor the controller.
        if (resolved.uri != next.uri) {
            // The queue may have shrunk or been replaced while resolvePlayableSong was suspended:
            // only a slot that still holds the song takes the resolved one.
            if (_queue.value.getOrNull(nextIndex)?.id != next.id) return
            _queue.value = _queue.value.toMutableList().also { it[nextIndex] = resolved }
            updateMediaItem(nextIndex, resolved)
        }
    }


    /**
     * Refills the shuffle pool with every queue index except the current one in random order;
     * outside SHUFFLE it does nothing, and an empty queue empties the pool.
     */
    fun rebuildShuffleQueue() {
        if (_playMode.value != PlayMode.SHUFFLE) return
        val q = _queue.value
        if (q.isEmpty()) {
            shuffleQueue.clear(); return
        }
        // Clamps a stale index first; e.g. current 2 in a four-song queue gives a shuffle of [0,
        // 1, 3].
        val cur = _currentIndex.value.coerceIn(q.indices)
        val pool = q.indices.filter { it != cur }.toMutableList()
        pool.shuffle()
        shuffleQueue = ArrayList(pool)
        Log.d("MusicPlayerViewModel", "Shuffle pool rebuilt (exclude current=$cur): $shuffleQueue")
    }

    /**
     * Turns a saved queue entry into a LocalSong, fetching a new play URL only for an online entry
     * whose URL is missing or older than 15 minutes.
     */
    suspend fun resolvePersistedItem(item: PersistedQueueEntry): LocalSong {
        // The format test repeats one inside needsOnlineResolve; every other entry is built
        // directly by buildLocalSong.
        if (item.format == "在线" && this.needsOnlineResolve(item)) {
            val online = item.original
            val rid = online?.rid ?: item.filePath.removePrefix("online://")

            val base = if (online != null) {
                OnlineSong(
                    online.rid ?: rid,
                    online.name ?: item.title.orEmpty(),
                    online.artist ?: item.artist.orEmpty(),
                    online.album.orEmpty(),
                    online.pic.orEmpty(),
                    online.duration.orEmpty(),
                    online.platform.orEmpty(),
                    emptyList(),
                    null,
                    online.lyrics.orEmpty()
                )
            } else null

            if (base == null) return fromPersistedSong(item)

            // The repository call runs on the IO dispatcher; a failure becomes null through
            // getOrNull, and the entry then falls back to a placeholder.
            val fresh = withContext(Dispatchers.IO) { SongRepository().fetchLyrics(base, "exhigh").getOrNull() }
            return run {
                val playUrl = fresh?.playUrl
                if (fresh == null || playUrl.isNullOrEmpty()) {
                    fromPersistedSong(item)
                } else {
                    urlFetchTimes[item.id] = System.currentTimeMillis()
                    onlineSongs[item.id] = fresh
                    LocalSong(
                        item.id, item.title, item.artist, item.album, item.duration,
                        "online://$rid", 0L, "在线", playUrl.toUri(),
                        OnlineMetadata(
                            fresh.pic ?: item.albumArtUrl,
                            fresh.lyrics ?: item.lyrics,
                            fresh.platform ?: item.platform
                        )
                    )
                }
            }
        }
        return buildLocalSong(item)
    }

    companion object {
        fun fromPersistedSong(p: PersistedQueueEntry): LocalSong {
            val rid = p.original?.rid ?: p.filePath.removePrefix("online://")
            val fp = "online://$rid"
            val temp = "temp://online/$rid".toUri()
            return LocalSong(
                p.id, p.title, p.artist, p.album, p.duration, fp, 0L, "在线", temp,
                OnlineMetadata(p.albumArtUrl, p.lyrics, p.platform)
            )
        }
    }

    /**
     * Loads the saved queue, mode and index only when the queue is still empty, resolves just the
     * saved current entry, and starts it; the other entries stay as built from their saved data.
     */
    suspend fun restoreLastSession() {
        // A queue already set in this run is never overwritten by the saved one.
        if (_queue.value.isNotEmpty()) return

        val raw: List<PersistedQueueEntry>? = runCatching {
            val json = getPreferences().getString(queueKey, null) ?: return@runCatching null
            gson.fromJson<List<PersistedQueueEntry>>(json, SongListTypeToken().type)
        }.onFailure {
            Log.w("MusicPlayerViewModel", "loadPersistedQueueState failed", it)
        }.getOrNull()
        if (raw == null) return

        val mode = getPreferences().getInt(playModeKey, 0)
        // The saved index is clamped into the restored list, so index 9 with a six-entry list
        // becomes 5.
        val idx = getPreferences().getInt(currentIndexKey, 0).coerceIn(raw.indices)
        _playMode.value = PlayMode.entries.getOrNull(mode) ?: PlayMode.SEQUENTIAL

        // Only the entry at the current index costs a network call; the others are resolved later
        // when played or prefetched.
        val placeholders = raw.mapIndexed { i: Int, item: PersistedQueueEntry ->
            if (item.format == "在线" && this.needsOnlineResolve(item) && i == idx) {
                try {
                    this.resolvePersistedItem(item)
                } catch (e: Exception) {
                    Log.w("MusicPlayerViewModel", "Re-parse current failed, keep placeholder", e)
                    buildLocalSong(item)
                }
            } else {
                buildLocalSong(item)
            }
        }

        // The queue is set before playSong, which looks the song up in the current queue and
        // ignores songs not found there.
        _queue.value = placeholders
        _currentIndex.value = idx
        placeholders.getOrNull(idx)?.let {
            this.playSong(it, userTriggered = false)
        }

        if (_playMode.value == PlayMode.SHUFFLE) rebuildShuffleQueue()
        Log.d("MusicPlayerViewModel", "restoreLastSession -> queue=${placeholders.size} index=$idx mode=${_playMode.value}")
    }

    /**
     * Applies the saved mode and index to a queue that is already loaded; an index outside it, or
     * the default -1, starts nothing.
     */
    fun restorePlayerState() {
        try {
            val modeIndex = getPreferences().getInt(playModeKey, 0)
            val savedIndex = getPreferences().getInt(currentIndexKey, -1)
            _playMode.value = PlayMode.entries.getOrNull(modeIndex) ?: PlayMode.SEQUENTIAL

            if (savedIndex >= 0 && savedIndex < _queue.value.size) {
                _currentIndex.value = savedIndex
                _queue.value.getOrNull(savedIndex)?.let {
                    this.playSong(it, _queue.value, userTriggered = false)
                }
            }
            if (_playMode.value == PlayMode.SHUFFLE) rebuildShuffleQueue()
            Log.d("MusicPlayerViewModel", "restorePlayerState: mode=${_playMode.value} index=$savedIndex")
        } catch (e: Exception) {
            Log.w("MusicPlayerViewModel", "restorePlayerState failed", e)
        }
    }

    /**
     * Writes mode and index, then the queue JSON; apply() writes asynchronously, and errors are
     * logged only.
     */
    fun saveCurrentState() {
        try {
            getPreferences().edit()
                .putInt(playModeKey, _playMode.value.ordinal)
                .putInt(currentIndexKey, _currentIndex.value)
                .apply()
            persistQueueState()
        } catch (e: Exception) {
            Log.w("MusicPlayerViewModel", "saveCurrentState failed", e)
        }
    }

    /**
     * Sets the play mode (the full player's 播放模式 button, and a restored backup): the shuffle pool
     * is rebuilt for the new mode and the mode saved under play_mode.
     */
    fun setPlayMode(mode: PlayMode) {
        _playMode.value = mode
        rebuildShuffleQueue()
        saveCurrentState()
    }

    /**
     * The flow is updated at once so the UI does not wait for the next 500 ms poll.
     */
    fun seekTo(positionMs: Long) {
        mediaController?.seekTo(positionMs)
        _position.value = positionMs
    }

    /**
     * Picks the next index by play mode and starts it, resolving an online placeholder first; then
     * prefetches the song after the new current one.
     */
    fun playNext() {
        val list = _queue.value
        if (list.isEmpty()) return

        val nextIndex = when (_playMode.value) {
            // SEQUENTIAL stops at the last song: playNext returns without changing anything.
            PlayMode.SEQUENTIAL -> if (_currentIndex.value < list.size - 1) _currentIndex.value + 1 else return
            PlayMode.LOOP -> (_currentIndex.value + 1) % list.size
            // In this code ALL_LOOP_ONCE wraps from the last index to 0, the same index LOOP
            // gives.
            PlayMode.ALL_LOOP_ONCE -> if (_currentIndex.value < list.size - 1) _currentIndex.value + 1 else 0
            PlayMode.SHUFFLE -> {
                if (shuffleQueue.isEmpty()) rebuildShuffleQueue()
                if (shuffleQueue.isEmpty()) return
                // Takes from the front of the pool; an empty pool is rebuilt once, and with a
                // one-song queue it stays empty so nothing plays.
                val nextIdx = shuffleQueue.removeAt(0)
                Log.d("MusicPlayerViewModel", "Shuffle pick -> $nextIdx, remaining=${shuffleQueue.size}")
                nextIdx
            }
        }

        val nextSong = list[nextIndex]
        // An unresolved next song is handed over once resolved; until then the old one stays paused.
        if (isUnresolvedOnline(nextSong)) mediaController?.pause() else syncMediaItems(list)

        // Placeholders go through resolveSongUrl, which starts playback only once a URL is in
        // hand; resolved songs start at once through playSong.
        val needsResolve = isUnresolvedOnline(nextSong)
        if (needsResolve) {
            this.resolveSongUrl(nextSong, list, nextIndex)
        } else {
            this.playSong(nextSong, userTriggered = false)
        }
        // Runs with the current index before an asynchronous resolution has updated it, so it may
        // prefetch after the old index.
        syncPlaybackState()
    }

    /**
     * Chooses the previous index by play mode and starts it; both SEQUENTIAL and LOOP wrap from 0
     * to the last index.
     */
    fun playPrevious() {
        val list = _queue.value
        if (list.isEmpty()) return

        val prevIndex = when (_playMode.value) {
            PlayMode.SEQUENTIAL -> if (_currentIndex.value > 0) _currentIndex.value - 1 else list.lastIndex
            PlayMode.LOOP -> if (_currentIndex.value > 0) _currentIndex.value - 1 else list.lastIndex
            // ALL_LOOP_ONCE restarts the current song instead of moving back.
            PlayMode.ALL_LOOP_ONCE -> _currentIndex.value
            PlayMode.SHUFFLE -> {
                if (list.size <= 1) return
                val candidates = list.indices.filter { it != _currentIndex.value }
                if (candidates.isEmpty()) return
                // A random song other than the current one is chosen, then the pool is rebuilt and
                // that pick removed so playNext does not repeat it soon.
                val prevIdx = candidates[Random.nextInt(candidates.size)]
                rebuildShuffleQueue()
                shuffleQueue.remove(prevIdx)
                prevIdx
            }
        }

        val prevSong = list[prevIndex]
        if (isUnresolvedOnline(prevSong)) mediaController?.pause() else syncMediaItems(list)

        val needsResolve = isUnresolvedOnline(prevSong)
        if (needsResolve) {
            this.resolveSongUrl(prevSong, list, prevIndex)
        } else {
            this.playSong(prevSong, userTriggered = false)
        }
        syncPlaybackState()
    }

    /**
     * Stops the controller and clears every display flow; the queue, index and mode are kept.
     */
    fun resetPlayback() {
        mediaController?.stop()
        _currentSong.value = null
        _isPlaying.value = false
        _albumArt.value = null
        _lyrics.value = null
        _position.value = 0L
        _duration.value = 0L
    }

    /**
     * Hands the whole queue to the controller as media items, with the current index clamped and
     * playback starting at positionMs.
     */
    fun syncMediaItems(list: List<LocalSong>, positionMs: Long = 0L) {
        val mediaItems = ArrayList<MediaItem>(list.size)
        for (song in list) {
            val uri = song.uri

            val metadata = MediaMetadata.Builder()
                .setTitle(song.title)
                .setArtist(song.artist)
                .setAlbumTitle(song.album)
                .apply {
                    song.onlineMetadata?.albumArtUrl?.takeIf { it.isNotEmpty() }?.let {
                        setArtworkUri(it.toUri())
                    }
                }
                .build()

            val item = MediaItem.Builder()
                .setUri(uri)
                .setMediaId(song.id.toString())
                .setMediaMetadata(metadata)
                .build()
            mediaItems.add(item)
        }

        // Coerced so an out-of-range current index cannot point past the list. The playback
        // position restarts at positionMs (0 unless the caller keeps the current one).
        val currentIdx = _currentIndex.value.coerceIn(0, (mediaItems.size - 1).coerceAtLeast(0))
        if (mediaItems.isNotEmpty()) {
            Log.d("MusicPlayerViewModel", "Syncing ${mediaItems.size} items to MediaSession, currentIdx=$currentIdx")
            mediaController?.setMediaItems(mediaItems, currentIdx, positionMs)
        } else {
            Log.w("MusicPlayerViewModel", "No valid media items to sync")
        }
    }

    /**
     * A controller with no items and a known current song goes through selectSong, which hands the
     * song over again, instead of play().
     */
    fun togglePlayPause() {
        val controller = mediaController
        if (controller == null) {
            Log.e("MusicPlayerViewModel", "Media controller not available")
            return
        }

        if (controller.isPlaying) {
            Log.d("MusicPlayerViewModel", "Pausing playback")
            controller.pause()
        } else {
            Log.d("MusicPlayerViewModel", "Starting playback")
            if (controller.mediaItemCount == 0) {
                val currentSongValue = _currentSong.value
                if (currentSongValue != null) {
                    Log.d("MusicPlayerViewModel", "No media items, playing from queue")
                    selectSong(currentSongValue)
                    return
                }
            }
            Log.d("MusicPlayerViewModel", "Playing current media item")
            controller.play()
        }
    }

    /**
     * Sends the current exclusiveAudioFocus value to MusicService under the extra
     * "mixed_playback_enabled" with the UPDATE_AUDIO_FOCUS_MODE action; failures are logged only.
     */
    fun notifyAudioFocusMode() {
        try {
            val intent = Intent(context, MusicService::class.java).apply {
                action = "UPDATE_AUDIO_FOCUS_MODE"
                putExtra("mixed_playback_enabled", exclusiveAudioFocus)
            }
            context.startService(intent)
            Log.d("MusicPlayerViewModel", "Notified service about audio focus mode: $exclusiveAudioFocus")
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "Failed to notify service about audio focus mode", e)
        }
    }

    /**
     * Stops the download jobs and cancels MusicCacheManager's scope when the view model is
     * destroyed; errors are swallowed.
     */
    override fun onCleared() {
        try {
            equalizer?.let { Log.d("AudioEqualizer", "release(session=" + it.sessionId + ")") }
        } catch (_: Exception) {}
        try {
            musicFiles.cancelAllJobs()
            musicFiles.scope.cancel()
        } catch (_: Exception) {}
    }

    /**
     * Places song right after the current one, moving it there if it is already in the queue, and
     * keeps the playing position.
     */
    fun addNextToQueue(song: LocalSong) {
        val currentList = _queue.value.toMutableList()
        val currIdx = _currentIndex.value
            .coerceIn(0, (if (currentList.size >= 1) currentList.size else 1) - 1)
        val existingIdx = currentList.indexOfFirst { it.id == song.id }
        // Trace for [A,B,C,D] with B current (index 1): adding D removes it from 3 and inserts at
        // 2, giving [A,B,D,C]; adding A removes it from 0, moves current to 0, and inserts at 1,
        // giving [B,A,C,D].
        val insertIdx = (currIdx + 1).coerceAtMost(currentList.size)

        if (existingIdx != -1) {
            val item = currentList.removeAt(existingIdx)
            // The playing song moves left with it, and the index follows.
            if (existingIdx < currIdx) _currentIndex.value = currIdx - 1
            // Removing an entry before the insertion point shifts that point left by one, hence
            // insertIdx - 1.
            val after = if (existingIdx < insertIdx) (insertIdx - 1).coerceAtMost(currentList.size) else insertIdx
            currentList.add(after, item)
        } else {
            currentList.add(insertIdx, song)
        }

        _queue.value = currentList
        if (_playMode.value == PlayMode.SHUFFLE) rebuildShuffleQueue()
        // The playing song goes on from where it is.
        syncMediaItems(_queue.value, mediaController?.currentPosition ?: 0L)
        saveCurrentState()
        Log.d("MusicPlayerViewModel", "addNextToQueue -> inserted at $insertIdx, size=${currentList.size}")
    }

    /**
     * Replaces the queue and starts the entry at the clamped index as a user action; an empty list
     * clears the queue and plays nothing.
     */
    fun setQueue(index: Int, list: List<LocalSong>) {
        _queue.value = list
        // Index 7 with three songs becomes 2; any index with an empty list becomes 0.
        val safeIndex = index.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        _currentIndex.value = safeIndex
        // playSong runs before syncMediaItems, so its coroutine hands over the single current item
        // after the whole list has been synced.
        if (list.isNotEmpty()) playSong(list[_currentIndex.value], userTriggered = true)
        saveCurrentState()
        if (_playMode.value == PlayMode.SHUFFLE) rebuildShuffleQueue()
        syncMediaItems(list)
    }

    /**
     * Pairs queue songs with online details by position; songs beyond the details list get none,
     * and the entry at index i starts as a user action.
     */
    fun setQueueWithOnlineInfo(list: ArrayList<LocalSong>, onlineSongs: List<OnlineSong>, i: Int) {
        val now = System.currentTimeMillis()
        list.forEachIndexed { songIndex, song ->
            if (songIndex < onlineSongs.size) {
                this.onlineSongs[song.id] = onlineSongs[songIndex]
                // A song already carrying an http URL is stamped as fetched now; others get 0,
                // which isUrlStale ignores because it checks only network URIs.
                val isOnline = song.uri.scheme == "http" || song.uri.scheme == "https"
                if (isOnline) {
                    urlFetchTimes[song.id] = now
                } else {
                    urlFetchTimes[song.id] = 0L
                }
            }
        }

        _queue.value = list
        _currentIndex.value = i.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        // Clearing lets the new queue's songs be prefetched even if they were prefetched in an
        // earlier queue.
        prefetchedIds.clear()

        if (list.isNotEmpty()) {
            this.playSong(list[_currentIndex.value], userTriggered = true)
            // Index captured now so the prefetch targets the song after the one just started, even
            // if the index changes meanwhile.
            val capturedIndex = _currentIndex.value
            viewModelScope.launch {
                prefetchNext(capturedIndex)
            }
        }
        Log.d("MusicPlayerViewModel", "Added queue with online info: ${list.size} songs, ${this.onlineSongs.size} online mappings")
        saveCurrentState()
        if (_playMode.value == PlayMode.SHUFFLE) rebuildShuffleQueue()
    }

    /**
     * Rebuilds a LocalSong from saved data and registers online entries in onlineSongs and
     * urlFetchTimes, so saving and reloading keeps their state.
     */
    fun buildLocalSong(p: PersistedQueueEntry): LocalSong {
        val isOnline = p.format == "在线"
        val path = p.filePath

        val uri = when {
            isOnline -> {
                val playUrl = p.playUrl
                when {
                    !playUrl.isNullOrEmpty() -> playUrl.toUri()
                    path.startsWith("online://") -> "temp://online/${path.removePrefix("online://")}".toUri()
                    else -> path.toUri()
                }
            }
            path.startsWith("content://") || path.startsWith("file://") -> path.toUri()
            else -> Uri.fromFile(File(path))
        }

        // The saved time is kept, so an entry saved 20 minutes ago is stale at once in isUrlStale.
        if (isOnline) {
            urlFetchTimes[p.id] = p.savedAt
            val orig = p.original
            if (orig != null) {
                onlineSongs[p.id] = OnlineSong(
                    orig.rid ?: p.id.toString(),
                    orig.name ?: p.title.orEmpty(),
                    orig.artist ?: p.artist.orEmpty(),
                    orig.album ?: "",
                    orig.pic ?: "",
                    orig.duration ?: "",
                    orig.platform ?: "",
                    emptyList(),
                    p.playUrl ?: "",
                    orig.lyrics ?: ""
                )
            } else if (!p.playUrl.isNullOrEmpty()) {
                onlineSongs[p.id] = OnlineSong(
                    p.id.toString(),
                    p.title,
                    p.artist,
                    p.album,
                    p.albumArtUrl ?: "",
                    "",
                    p.platform ?: "",
                    emptyList(),
                    p.playUrl,
                    p.lyrics ?: ""
                )
            }
        }

        // Local files carry no online metadata.
        val operations = if (isOnline) {
            OnlineMetadata(p.albumArtUrl, p.lyrics, p.platform)
        } else null

        return LocalSong(
            p.id, p.title, p.artist, p.album, p.duration,
            p.filePath, 0L, p.format, uri, operations
        )
    }

    /**
     * Counts every file in the cache directory, including sidecars and images; an unreadable
     * directory gives zero files and zero bytes, and an exception gives null.
     */
    fun getCacheStats(): CacheStats? {
        return try {
            val files = musicFiles.getCacheDir().listFiles() ?: emptyArray<File>()
            val size = files.sumOf { it.length() }
            CacheStats(files.size, size)
        } catch (e: Exception) {
            Log.w("MusicPlayerViewModel", "getCacheStats failed", e)
            null
        }
    }

    fun getUrlResolver(): (suspend (String) -> LocalSong?)? = urlResolver

    fun getOnlineSong(songId: Long): OnlineSong? = onlineSongs[songId]

    fun getPreferences(): SharedPreferences = preferences


    /**
     * Position over duration: 30,000 ms of 120,000 ms gives 0.25; an unknown or zero duration
     * gives 0.
     */
    fun getProgress(): Float {
        val duration = _duration.value
        return if (duration > 0) {
            val position = _position.value
            position.toFloat() / duration.toFloat()
        } else 0f
    }

    /**
     * True for an online entry whose saved play URL is missing or whose savedAt is over 15 minutes
     * old.
     */
    private fun needsOnlineResolve(item: PersistedQueueEntry): Boolean {
        val notOnline = item.format != "在线"
        if (notOnline) return false
        val emptyUrl = item.playUrl.isNullOrEmpty()
        // savedAt is the fetch time from urlFetchTimes when saved, or the save time for entries
        // without one.
        val expired = System.currentTimeMillis() - item.savedAt > urlExpiryMs
        return emptyUrl || expired
    }

    fun isUnresolvedOnline(song: LocalSong): Boolean {
        val path = song.filePath
        val isOnlinePath = path.startsWith("online://")
        val scheme = song.uri.scheme ?: ""
        val isTemp = scheme.startsWith("temp")
        val isNetwork = scheme == "http" || scheme == "https"
        return when {
            !isOnlinePath && !isTemp -> false
            isNetwork -> false
            else -> onlineSongs.containsKey(song.id) || (isOnlinePath || isTemp)
        }
    }

    /**
     * Clears art and lyrics at once so the previous song's never show, then loads the new ones
     * asynchronously by format.
     */
    fun prepareSong(song: LocalSong) {
        transitionSongId = song.id
        _albumArt.value = null
        _lyrics.value = null
        viewModelScope.launch {
            if (song.format == "在线") loadMetadataAndArt(song) else loadLocalMetadata(song)
        }
    }

    /**
     * Makes song the current one at index, records it, optionally starts next-song caching, hands
     * it to the controller as a single item, loads its metadata and saves the state.
     */
    fun startPlayback(song: LocalSong, index: Int, userTriggered: Boolean) {
        if (userTriggered) lastPlayedId = song.id
        _currentIndex.value = index
        _currentSong.value = song
        _position.value = 0L
        // Set before the controller call, so it is raised even while the controller is not yet
        // connected.
        playbackRequested = true
        // Every song that starts is recorded in the recent plays, newest first.
        try { app.music.ui.RecentPlayManager.addRecentPlay(context, song) } catch (_: Exception) {}
        // With "自动缓存播放队列后续歌曲" on, the next three online songs of the queue are prefetched.
        if (context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).getBoolean("auto_cache_next_songs", false)) {
            val queued = _queue.value
            viewModelScope.launch { app.data.NextSongCacher(musicFiles, queued, index, LinkedHashMap(onlineSongs)).cacheNextSongs() }
        }

        val mediaItem = MediaItem.Builder()
            .setUri(song.uri)
            .setMediaId(song.id.toString())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(song.title)
                    .setArtist(song.artist)
                    .setAlbumTitle(song.album)
                    .apply {
                        song.onlineMetadata?.albumArtUrl?.takeIf { it.isNotEmpty() }?.let {
                            setArtworkUri(it.toUri())
                        }
                    }
                    .build()
            )
            .build()

        // playNext and playPrevious pick the next index from playMode. So the controller's own
        // shuffle and repeat are switched off, and only the current item is handed over here, as
        // the controller's item 0 (setMediaItem would keep its old index past the one-item list,
        // which ends at once and makes PlayerListener advance again).
        mediaController?.let { controller ->
            controller.setMediaItems(listOf(mediaItem), 0, 0L)
            // prepare is needed after setMediaItems for the player to load the new item before
            // play.
            controller.prepare()
            controller.shuffleModeEnabled = false
            controller.repeatMode = Player.REPEAT_MODE_OFF
            controller.play()
        }
        // Metadata loading starts after the handover, so lyrics and art arrive after playback has
        // begun.
        prepareSong(song)
        saveCurrentState()
    }

    /**
     * Saves the queue as PersistedQueueEntry JSON; an empty queue removes the key, so
     * restoreLastSession finds nothing.
     */
    fun persistQueueState() {
        try {
            val list = _queue.value
            if (list.isEmpty()) {
                getPreferences().edit().remove(queueKey).apply(); return
            }
            val entries = list.map { song ->
                val online = onlineSongs[song.id] ?: if (song.format == "在线") {
                    val blobRaw = song.filePath.removePrefix("online://").ifEmpty { song.id.toString() }
                    OnlineSong(
                        blobRaw,
                        song.title,
                        song.artist,
                        song.album,
                        song.onlineMetadata?.albumArtUrl ?: "",
                        "",
                        song.onlineMetadata?.platform ?: "",
                        emptyList(),
                        null,
                        song.onlineMetadata?.lyrics
                    )
                } else null

                // The saved time is the URL's fetch time when known, else now; buildLocalSong and
                // needsOnlineResolve read it back.
                val playUrlVal = if (song.format == "在线") {
                    urlFetchTimes[song.id] ?: System.currentTimeMillis()
                } else {
                    System.currentTimeMillis()
                }

                // Only network URIs are saved as play URLs; temp and file URIs are rebuilt from
                // filePath on load.
                val playUrlUri = if (song.uri.scheme == "http" || song.uri.scheme == "https") {
                    song.uri.toString()
                } else {
                    null
                }

                PersistedQueueEntry(
                    song.id, song.title, song.artist, song.album, song.duration,
                    song.filePath, song.format, playUrlUri, song.onlineMetadata?.albumArtUrl,
                    song.onlineMetadata?.lyrics, song.onlineMetadata?.platform,
                    online?.let { OnlineOriginal(it.rid, it.name, it.artist, it.album, it.pic, it.durationRaw, it.platform, it.lyrics) },
                    playUrlVal
                )
            }
            getPreferences().edit().putString(queueKey, gson.toJson(entries)).apply()
        } catch (t: Throwable) {
            Log.w("MusicPlayerViewModel", "persistQueueState failed", t)
        }
    }

    /** The equalizer sheet's switch (SettingsComposables kind 0): the state, then the session's Equalizer. */
    fun setEqualizerEnabled(enabled: Boolean) {
        // The state change comes first, then the switch is saved under equalizer_enabled and read
        // back the next time an equalizer is built.
        app.screen.EqualizerCallbacks(this, 1).invoke(enabled)
        appSettings.edit().putBoolean("equalizer_enabled", enabled).apply()
    }

    /**
     * The equalizer sheet's slider of band [band] (its position in the state's band list): the state
     * keeps [level], the session's Equalizer gets it clamped to -12..12 dB.
     */
    fun setBandLevel(band: Int, level: Float) {
        // A band index outside the list changes no slider, yet the settings below are still
        // rewritten from the list as it is.
        val state = _equalizerState.value
        _equalizerState.value = state.copy(bands = state.bands.mapIndexed { i, b -> if (i == band) b.copy(gain = level) else b })
        // Stored as {"band index": gain in dB}, applied again when the equalizer is next built.
        appSettings.edit().putString("equalizer_settings", JSONObject().apply {
            _equalizerState.value.bands.forEachIndexed { i, b -> put("$i", b.gain.toDouble()) }
        }.toString()).apply()
        try {
            // Without an equalizer only the state and stored settings change; they reach the next
            // one built by initializeAudioEqualizer.
            equalizer?.let { eq ->
                if (band < eq.bandGains.size) {
                    eq.bandGains[band] = level.coerceIn(-12f, 12f)
                    Log.d("AudioEqualizer", "setBandGain[$band]=$level dB")
                }
            }
        } catch (e: Exception) {
            Log.w("MusicPlayerViewModel", "setBandLevel failed", e)
        }
    }
}
