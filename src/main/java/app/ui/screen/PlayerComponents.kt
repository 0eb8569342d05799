package app.ui.screen

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.ui.ListItemContent
import app.music.ui.LyricLine
import app.player2.MusicPlayerViewModel
import app.player2.PlayMode
import app.player2.PlaybackSettings
import com.daldafen.emo.ui.screen.LocalSong
import com.daldafen.emo.data.model.OnlineSong
import kotlin.math.max

/** One row of the play queue: number, title and artist (the current song highlighted), a remove button. */
@Composable
fun PlayQueueItem(
    index: Int,
    song: LocalSong,
    isCurrent: Boolean,
    isPlaying: Boolean,
    onPlay: () -> Unit,
    onRemove: () -> Unit
) {
    val highlight = MaterialTheme.colorScheme.primary
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            .background(if (isCurrent) highlight.copy(alpha = 0.15f) else Color.Transparent)
            .clickable(onClick = onPlay).padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            if (isPlaying) "\u266a" else "${index + 1}",
            modifier = Modifier.width(28.dp),
            color = if (isCurrent) highlight else Color.Gray,
            fontSize = 13.sp
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                song.title, color = if (isCurrent) highlight else MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
            )
            Text(song.artist, color = Color.Gray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        IconButton(onClick = onRemove) {
            Icon(Icons.Filled.Close, "\u79fb\u9664")
        }
    }
}

/**
 * R8 merged the full player's composables into this class; the lowered code calls them with a composer
 * and changed flags (@JvmStatic), Kotlin code calls them as they are.
 */
object PlayerComponents {
    /** The sort icon, built once by MenuActionLambda (Sort) and kept here. */
    @JvmField
    var sortIconCache: ImageVector? = null

    /** The full-screen player shown over a list (playlist detail): [FullPlayer] with the view model's play state. */
    @Composable
    fun PlayerScreen(
        song: LocalSong,
        isLoading: Boolean,
        positionMs: Long,
        durationMs: Long,
        albumArt: Bitmap?,
        lyrics: String?,
        callbacks: MusicPlayerViewModel,
        onDismiss: () -> Unit,
        onPlayPause: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onSeek: (Long) -> Unit,
    ) {
        val playing by callbacks.isPlaying.collectAsState()
        FullPlayer(song, playing, positionMs, durationMs, albumArt, lyrics, callbacks, onDismiss, onPlayPause, onPrevious, onNext, onSeek)
    }

    /** Parses LRC text ("[mm:ss.xx] line") into lines sorted by time; lines without a time tag are dropped. */
    @JvmStatic
    fun parseLyrics(lrc: String?): List<LyricLine> {
        if (lrc.isNullOrBlank()) return emptyList()
        val tag = Regex("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]")
        val lines = ArrayList<LyricLine>()
        for (raw in lrc.lines()) {
            val tags = tag.findAll(raw).toList()
            if (tags.isEmpty()) continue
            val text = raw.substring(tags.last().range.last + 1).trim()
            if (text.isEmpty()) continue
            for (m in tags) {
                val fraction = m.groupValues[3]
                val millis = if (fraction.isEmpty()) 0L else fraction.padEnd(3, '0').take(3).toLong()
                lines.add(LyricLine(m.groupValues[1].toLong() * 60_000L + m.groupValues[2].toLong() * 1000L + millis, text))
            }
        }
        return lines.sortedBy { it.time }
    }

    /** Index of the line being sung at [positionMs]: the last line that started, or -1 before the first. */
    @JvmStatic
    fun activeLine(lines: List<LyricLine>, positionMs: Long): Int = lines.indexOfLast { it.time <= positionMs }

    /** The song's cover, blurred and dimmed, over the dark player background. */
    @JvmStatic
    @Composable
    fun BlurredBackground(bitmap: Bitmap?) {
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF121212))) {
            if (bitmap != null && !bitmap.isRecycled) {
                Image(
                    bitmap.asImageBitmap(), null,
                    modifier = Modifier.fillMaxSize().blur(30.dp).alpha(0.45f),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    /** The cover in a circle; a missing or recycled bitmap shows the note glyph. [filtered] dims it. */
    @JvmStatic
    @Composable
    fun CoverImage(bitmap: Bitmap?, filtered: Boolean) {
        Box(
            modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color(0xFF2A2A2A)),
            contentAlignment = Alignment.Center
        ) {
            if (bitmap != null && !bitmap.isRecycled) {
                Image(
                    bitmap.asImageBitmap(), "\u4e13\u8f91\u5c01\u9762",
                    modifier = Modifier.fillMaxSize().alpha(if (filtered) 0.8f else 1f),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text("\u266a", color = Color.White, fontSize = 48.sp)
            }
        }
    }

    /** The vinyl disc ([size] dp): black with grooves; it turns once per 22 s while [playing]. */
    @JvmStatic
    @Composable
    fun SpinningCover(playing: Boolean, size: Float) {
        val angle = vinylAngle(playing)
        Box(
            modifier = Modifier.size(size.dp).rotate(angle).clip(CircleShape).background(Color(0xFF111111))
                .border(6.dp, Color(0xFF222222), CircleShape)
        )
    }

    /** Rotation of the vinyl in degrees: it advances 360 degrees per 22 s while [playing] and holds otherwise. */
    @JvmStatic
    @Composable
    fun vinylAngle(playing: Boolean): Float {
        val rotation = remember { Animatable(0f) }
        LaunchedEffect(playing) {
            while (playing) {
                val start = rotation.value % 360f
                rotation.snapTo(start)
                rotation.animateTo(start + 360f, tween(22_000, easing = LinearEasing))
            }
        }
        return rotation.value
    }

    /** The vinyl with the cover in its middle; a tap runs [onClick] (switches to the lyrics). */
    @JvmStatic
    @Composable
    fun CoverSection(bitmap: Bitmap?, playing: Boolean, onClick: () -> Unit) {
        val angle = vinylAngle(playing)
        Box(
            modifier = Modifier.size(280.dp).clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier.size(280.dp).rotate(angle).clip(CircleShape).background(Color(0xFF111111))
                    .border(6.dp, Color(0xFF222222), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Box(modifier = Modifier.size(180.dp)) { CoverImage(bitmap, false) }
            }
        }
    }

    /**
     * The lyrics list: the line at [positionMs] is highlighted and kept in view (two lines above it);
     * a tap on a line seeks there ([onSeek]), a tap elsewhere runs [onToggle]. No lines: "暂无歌词".
     */
    @JvmStatic
    @Composable
    fun LyricsPanel(
        lines: List<LyricLine>,
        positionMs: Long,
        durationMs: Long,
        playing: Boolean,
        bitmap: Bitmap?,
        onToggle: () -> Unit,
        onSeek: (Long) -> Unit
    ) {
        val active = activeLine(lines, positionMs)
        val listState = rememberLazyListState()
        LaunchedEffect(active) {
            if (active >= 0) listState.animateScrollToItem(max(0, active - 2))
        }
        Box(
            modifier = Modifier.fillMaxWidth().height(300.dp).clickable(onClick = onToggle),
            contentAlignment = Alignment.Center
        ) {
            if (lines.isEmpty()) {
                Text("\u6682\u65e0\u6b4c\u8bcd", color = Color.White.copy(alpha = 0.6f))
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    items(lines.size) { index ->
                        ListItemContent(active, lines) { onSeek(it.time) }.invoke(this, index)
                    }
                }
            }
        }
    }

    /** Previous, play/pause, next and favourite buttons; hidden unless [visible]. */
    @JvmStatic
    @Composable
    fun LyricsControls(
        visible: Boolean,
        title: String,
        isPlaying: Boolean,
        isFavorite: Boolean,
        onPlayPause: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onToggleFavorite: () -> Unit,
        onClose: () -> Unit
    ) {
        if (!visible) return
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onToggleFavorite) {
                Icon(
                    if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    if (isFavorite) "\u53d6\u6d88\u6536\u85cf" else "\u6536\u85cf", tint = Color.White
                )
            }
            IconButton(onClick = onPrevious) { Icon(Icons.Filled.SkipPrevious, "\u4e0a\u4e00\u66f2", tint = Color.White) }
            IconButton(onClick = onPlayPause, modifier = Modifier.size(64.dp)) {
                Icon(
                    if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    if (isPlaying) "\u6682\u505c" else "\u64ad\u653e",
                    tint = Color.White, modifier = Modifier.size(48.dp)
                )
            }
            IconButton(onClick = onNext) { Icon(Icons.Filled.SkipNext, "\u4e0b\u4e00\u66f2", tint = Color.White) }
            IconButton(onClick = onClose) {
                Icon(Icons.AutoMirrored.Filled.QueueMusic, title, tint = Color.White)
            }
        }
    }

    /** The top bar of the player: back, then title and subtitle; [alpha] fades it. */
    @JvmStatic
    @Composable
    fun toolbarAction(alpha: Float, title: String, subtitle: String, onClick: (Any?) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().alpha(alpha).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onClick(null) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", tint = Color.White)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    /** Lowered name of the queue row (see the top-level PlayQueueItem). */
    @JvmStatic
    @Composable
    fun PlayQueueItem(
        index: Int,
        song: LocalSong,
        isCurrent: Boolean,
        isPlaying: Boolean,
        onPlay: () -> Unit,
        onRemove: () -> Unit
    ) = app.ui.screen.PlayQueueItem(index, song, isCurrent, isPlaying, onPlay, onRemove)

    /**
     * The play-queue panel over the bottom of the player: app.music.ui.PlayQueueSheet with its list
     * state; [current] is the song playing, [index] its place in [songs].
     */
    @JvmStatic
    @Composable
    fun PlayQueueSheet(
        current: LocalSong?,
        songs: List<LocalSong>,
        index: Int,
        onDismiss: () -> Unit,
        onPlay: (LocalSong) -> Unit,
        onRemove: (LocalSong) -> Unit,
        onShown: () -> Unit
    ) {
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            onShown()
            app.music.ui.ScrollToItemEffect(songs, listState, index).run()
        }
        BottomPanel {
            Column {
                app.music.ui.PlayQueueSheet(songs, listState, index, onPlay, onRemove, scope, onDismiss).invoke(this)
            }
        }
    }

    /** The dark panel with rounded top corners that the queue and the options open over the player. */
    @Composable
    private fun BottomPanel(content: @Composable () -> Unit) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = Color(0xFF1E1E1E),
            contentColor = Color.White,
            content = content
        )
    }

    /**
     * The player's options: sleep timer (with the time left while it runs), shuffle, queue re-sync,
     * audio focus, and close.
     */
    @JvmStatic
    @Composable
    fun PlaybackControls(
        enabled: Boolean,
        settings: PlaybackSettings,
        onTimer: () -> Unit,
        onShuffle: () -> Unit,
        onResync: () -> Unit,
        onAudioFocus: () -> Unit,
        onClose: () -> Unit
    ) {
        if (!enabled) return
        BottomPanel {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("\u64ad\u653e\u63a7\u5236", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                val left = if (settings.timerRunning) {
                    val s = settings.timerMillis / 1000
                    " (%d:%02d)".format(s / 60, s % 60)
                } else ""
                TextButton(onClick = onTimer) { Text("\u5b9a\u65f6\u5173\u95ed$left") }
                TextButton(onClick = onShuffle) { Text("\u968f\u673a\u64ad\u653e") }
                TextButton(onClick = onResync) { Text("\u540c\u6b65\u64ad\u653e\u961f\u5217") }
                TextButton(onClick = onAudioFocus) { Text("\u97f3\u9891\u7126\u70b9") }
                TextButton(onClick = onClose) { Text("\u5173\u95ed") }
            }
        }
    }

    /**
     * The sleep-timer dialog (定时关闭): a 5–90 minute slider; confirm starts the timer, cancel stops a
     * running one, dismiss only closes.
     */
    @JvmStatic
    @Composable
    fun SleepTimerDialog(
        visible: Boolean,
        minutes: Int,
        remainingMs: Long,
        onMinutesChange: (Int) -> Unit,
        onConfirm: () -> Unit,
        onCancelTimer: () -> Unit,
        onDismiss: () -> Unit
    ) {
        if (!visible) return
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("\u5b9a\u65f6\u5173\u95ed") },
            text = { app.music.ui.TimerContent(remainingMs > 0, remainingMs, minutes, onMinutesChange) },
            confirmButton = { TextButton(onClick = onConfirm) { Text("\u786e\u5b9a") } },
            dismissButton = { TextButton(onClick = onCancelTimer) { Text("\u53d6\u6d88\u5b9a\u65f6") } }
        )
    }

    /**
     * Lowered entry of FullPlayer for the lowered callers (12 arguments then composer and changed; a
     * Kotlin composable of 12 parameters would take two changed ints, so this runs it as a composable
     * lambda on the caller's composer).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SongPlayer(
        song: LocalSong,
        isPlaying: Boolean,
        positionMs: Long,
        durationMs: Long,
        cover: Bitmap?,
        lyrics: String?,
        viewModel: MusicPlayerViewModel,
        onClose: Function0<*>,
        onPlayPause: Function0<*>,
        onPrevious: Function0<*>,
        onNext: Function0<*>,
        onSeek: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            FullPlayer(
                song, isPlaying, positionMs, durationMs, cover, lyrics, viewModel,
                { onClose() }, { onPlayPause() }, { onPrevious() }, { onNext() },
                { (onSeek as Function1<Long, Any?>).invoke(it) }
            )
        }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * The full player: blurred cover behind, top bar (back, title, artist), vinyl or lyrics (a tap
     * switches), the position slider, the controls, and the queue panel from the queue button.
     */
    @JvmStatic
    @Composable
    fun FullPlayer(
        song: LocalSong,
        isPlaying: Boolean,
        positionMs: Long,
        durationMs: Long,
        cover: Bitmap?,
        lyrics: String?,
        viewModel: MusicPlayerViewModel,
        onClose: () -> Unit,
        onPlayPause: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onSeek: (Long) -> Unit
    ) {
        var showLyrics by remember { mutableStateOf(false) }
        var showQueue by remember { mutableStateOf(false) }
        var showOptions by remember { mutableStateOf(false) }
        var showEqualizer by remember { mutableStateOf(false) }
        val lines = remember(lyrics) { parseLyrics(lyrics) }
        // Sleep timer (定时关闭): the dialog's minutes, the running flag and the time left; the
        // countdown job restarts or stops whenever the flag changes (CancelJobContinuation).
        val timerDialog = remember { mutableStateOf(false) }
        val timerMinutes = remember { mutableIntStateOf(30) }
        val timerRunning = remember { mutableStateOf(false) }
        val timerMillis = remember { mutableLongStateOf(0L) }
        val timerJob = remember { mutableStateOf<Any?>(null) }
        val stopAfterSong = remember { mutableStateOf<Any?>(false) }
        val timerScope = rememberCoroutineScope()
        LaunchedEffect(timerRunning.value) {
            @Suppress("UNCHECKED_CAST")
            (app.music.ui.CancelJobContinuation(
                timerScope, timerRunning, timerMillis, timerJob, false,
                { if (viewModel.isPlaying.value) viewModel.togglePlayPause() }, stopAfterSong, null
            ) as Any as suspend (kotlinx.coroutines.CoroutineScope) -> Any?).invoke(this)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            BlurredBackground(cover)
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                toolbarAction(1f, song.title, song.artist) { onClose() }
                Spacer(Modifier.height(16.dp))
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    if (showLyrics) {
                        LyricsPanel(lines, positionMs, durationMs, isPlaying, cover, { showLyrics = false }, onSeek)
                    } else {
                        CoverSection(cover, isPlaying) { showLyrics = true }
                    }
                }
                val fraction = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
                Slider(
                    value = fraction,
                    onValueChange = app.music.ui.ScaledLongCallback(durationMs, onSeek) as (Float) -> Unit,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                )
                val playMode by viewModel.playMode.collectAsState()
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(formatTime(positionMs), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                    // 播放模式: each tap moves to the next mode (app.screen.ComposeLambda kind 2 draws its icon).
                    IconButton(onClick = { viewModel.setPlayMode(PlayMode.entries[(playMode.ordinal + 1) % PlayMode.entries.size]) }) {
                        app.screen.ComposeLambda(playModeIcon(playMode), 2).invoke(w0.p_2.wrap(currentComposer), 0)
                    }
                    Text(formatTime(durationMs), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                }
                // 收藏 toggles the song in the favourites (PlayerActionLambda action 2), keyed as it keys it.
                val context = androidx.compose.ui.platform.LocalContext.current
                val favoriteIds by com.daldafen.emo.data.model.FavoriteManager.favoritesIdsFlow.collectAsState()
                val rid = viewModel.getOnlineSong(song.id)?.rid ?: if (song.format == "\u5728\u7ebf") song.filePath.removePrefix("online://") else song.id.toString()
                val isFavorite = remember(favoriteIds, rid) { com.daldafen.emo.data.model.FavoriteManager.isFavorite(context, rid) }
                LyricsControls(
                    true, "\u64ad\u653e\u961f\u5217", isPlaying, isFavorite,
                    onPlayPause, onPrevious, onNext, { app.music.ui.PlayerActionLambda(song, viewModel, context, null).invoke() }, { showQueue = true }
                )
            }
            Box(modifier = Modifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.TopEnd) {
                IconButton(onClick = { showOptions = true }) {
                    Icon(Icons.Filled.MoreVert, "\u64ad\u653e\u63a7\u5236", tint = Color.White)
                }
            }
            Box(modifier = Modifier.fillMaxSize().padding(top = 8.dp, end = 56.dp), contentAlignment = Alignment.TopEnd) {
                IconButton(onClick = { showEqualizer = true }) {
                    Icon(Icons.Filled.GraphicEq, "\u97f3\u6548\u8c03\u8282", tint = Color.White)
                }
            }
            if (showEqualizer) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    EqualizerSheet(viewModel) { showEqualizer = false }
                }
            }
            if (showOptions) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    PlaybackControls(
                        true, PlaybackSettings(timerRunning.value, timerMillis.longValue),
                        { showOptions = false; timerDialog.value = true },
                        // 随机播放 switches to shuffle (and draws a new order), as 播放模式 does.
                        { viewModel.setPlayMode(PlayMode.SHUFFLE) },
                        { viewModel.syncMediaItems(viewModel.queue.value) },
                        { viewModel.notifyAudioFocusMode() },
                        { showOptions = false }
                    )
                }
            }
            SleepTimerDialog(
                timerDialog.value, timerMinutes.intValue, if (timerRunning.value) timerMillis.longValue else 0L,
                app.screen.IntStateSetter(timerMinutes, 0) as (Int) -> Unit,
                app.music.ui.PlayerActionLambda(timerRunning, timerMinutes, timerMillis, timerDialog),
                { timerRunning.value = false; timerMillis.longValue = 0L; timerDialog.value = false },
                { timerDialog.value = false }
            )
            if (showQueue) {
                val queue by viewModel.queue.collectAsState()
                val index by viewModel.currentIndex.collectAsState()
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    PlayQueueSheet(
                        song, queue, index, { showQueue = false },
                        { viewModel.selectSong(it) },
                        { removed -> app.screen.EqualizerCallbacks(viewModel, 5).invoke(removed) },
                        {}
                    )
                }
            }
        }
    }

    /** The 播放模式 button's icon: SEQUENTIAL a playlist, LOOP repeat-one, ALL_LOOP_ONCE repeat, SHUFFLE shuffle. */
    @JvmStatic
    fun playModeIcon(mode: PlayMode): ImageVector = when (mode) {
        PlayMode.SEQUENTIAL -> Icons.AutoMirrored.Filled.PlaylistPlay
        PlayMode.LOOP -> Icons.Filled.RepeatOne
        PlayMode.ALL_LOOP_ONCE -> Icons.Filled.Repeat
        PlayMode.SHUFFLE -> Icons.Filled.Shuffle
    }

    /** m:ss of a time in milliseconds. */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val s = max(0L, ms) / 1000
        return "%d:%02d".format(s / 60, s % 60)
    }

    /**
     * Lowered entry of the recent-play screen (RecentPlayContentLambda, BranchingLambda): changed flags,
     * the back action, the caller's composer and the player; it runs [RecentPlayScreen] on that composer.
     */
    @JvmStatic
    fun OptionsPanel(changed: Int, onBack: Function0<*>, composer: Any?, viewModel: MusicPlayerViewModel) {
        app.ui.parts.LoweredContent.show(composer) { RecentPlayScreen({ onBack() }, viewModel) }
    }

    /** Lowered entry of one recent-play row (RecentPlayEntryContent kind 0): index, entry, play, remove. */
    @JvmStatic
    fun RecentPlayItem(
        index: Int,
        entry: com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry,
        onPlay: Function0<*>,
        onRemove: Function0<*>,
        composer: Any?,
        changed: Int
    ) {
        app.ui.parts.LoweredContent.show(composer) { app.music.ui.RecentPlayItem(index, entry, { onPlay() }, { onRemove() }) }
    }

    /**
     * Plays the recent plays from [index]: each entry is turned back into a song, the list becomes the
     * queue and the song at [index] starts. A local entry goes through RecentSongResolver (MediaStore or
     * the file); an online one becomes its online song again (rid from its online:// path, platform, cover),
     * queued as the player queues online songs: with their OnlineSong when every entry is online (the
     * view model pairs the two lists by position), else resolved by rid when played.
     */
    @JvmStatic
    suspend fun enqueueRecentSongs(context: android.content.Context, viewModel: MusicPlayerViewModel, entries: List<*>, index: Int) {
        val songs = ArrayList<LocalSong>()
        val onlineSongs = ArrayList<OnlineSong>()
        for (entry in entries) {
            entry as com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry
            if (entry.isOnline) {
                val online = OnlineSong(entry.filePath.removePrefix("online://"), entry.title, entry.artist, entry.album,
                    entry.albumArtUrl ?: "", "", entry.platform ?: "", emptyList(), null, null)
                onlineSongs.add(online)
                songs.add(ComposeComponents.toLocalSong(online))
            } else {
                songs.add(app.music.ui.RecentSongResolver(context, entry).resolve())
            }
        }
        if (songs.isEmpty()) return
        if (onlineSongs.size == songs.size) viewModel.setQueueWithOnlineInfo(songs, onlineSongs, index) else viewModel.setQueue(index, songs)
    }

    /** The "more" icon of song rows and menus (SongScreenComposables' 更多 button). */
    @JvmStatic
    fun getMoreVertIcon(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.MoreVert
    /** The palette icon of the lyrics-colour row (AudioSettingsContent). */
    @JvmStatic
    val paletteIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = app.music.ui.components.paletteIcon

    /** A top bar with a title, a subtitle under it, a back button (onBack) and an action button (onAction). */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopBar(title: String, subtitle: String, onBack: () -> Unit, onAction: () -> Unit) {
        androidx.compose.material3.TopAppBar(
            title = {
                Column {
                    Text(title, maxLines = 1)
                    Text(subtitle, fontSize = 12.sp, maxLines = 1)
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
            },
            actions = {
                IconButton(onClick = onAction) {
                    Icon(androidx.compose.material.icons.Icons.Filled.MoreVert, contentDescription = "更多")
                }
            }
        )
    }

    /**
     * The equalizer sheet (音效调节) of the full player: SettingsComposables kind 0 on the view model's
     * equalizer state (switch, presets, one slider per band); [onClose] hides it.
     */
    @JvmStatic
    @Composable
    fun EqualizerSheet(viewModel: MusicPlayerViewModel, onClose: () -> Unit) {
        val state by viewModel.equalizerState.collectAsState()
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(Color(0xFF1E1E1E), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            app.backup.SettingsComposables(remember(state) { mutableStateOf(state) }, viewModel, onClose, 0).invoke(null)
        }
    }

    /** Whether [song] is a file on the device rather than an online entry ("online://" path or format 在线). */
    @JvmStatic
    fun isLocalFile(song: com.daldafen.emo.ui.screen.LocalSong): Boolean =
        !(song.filePath.startsWith("online://") || song.format == "在线")

    /** Whether the download manager holds a finished download of the online [song]. */
    @JvmStatic
    fun isDownloaded(context: android.content.Context, song: com.daldafen.emo.ui.screen.LocalSong): Boolean {
        val rid = song.filePath.removePrefix("online://")
        return com.daldafen.emo.data.model.DownloadManager.getDownloads(context)
            .any { it.song.rid == rid && it.status == com.daldafen.emo.data.model.DownloadStatus.COMPLETED }
    }
}
