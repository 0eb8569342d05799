/*
 * Turns a tapped online song into a playable one and, if that works, replaces the player's queue
 * with the whole visible song list, positioned at that song. The suspend invoke() fetches the song
 * through the repository. It stops at the first failure after logging it and showing a notice on
 * the main dispatcher: a fetch error, an empty play URL, a failed LocalSong conversion or any
 * thrown exception. Otherwise it maps songsState into LocalSongs and hands both lists to the view
 * model. The two-argument invoke lets the object run as a suspend block taking a scope and a
 * continuation.
 */
package app.music.ui

import android.content.Context
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import music.repository.SongRepository

internal class PlayQueueLoader(
    private val song: OnlineSong,
    private val repository: SongRepository,
    private val queueState: MusicPlayerViewModel,
    private val songsState: androidx.compose.runtime.MutableState<List<OnlineSong>>,
    private val context: Context,
) : (Any?, Any?) -> Any? {
    /**
     * OnlineSongAction kind 2's form (context, continuation, song, repository, songsState, player):
     * the loader as a suspend block of scope and continuation, launched on the section's scope.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        context: Context,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
        song: OnlineSong,
        repository: SongRepository,
        songsState: androidx.compose.runtime.MutableState<*>,
        queueState: MusicPlayerViewModel,
    ) : this(song, repository, queueState, songsState as androidx.compose.runtime.MutableState<List<OnlineSong>>, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Wraps the suspend invoke() so it can be started with the caller's continuation; the
        // scope argument is ignored.
        val body: suspend () -> Unit = { invoke() }
        // Returns Unit if the body finishes without suspending, otherwise the COROUTINE_SUSPENDED
        // marker, and resumes the continuation once the body completes later.
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    suspend operator fun invoke() {
        try {
            val result = repository.fetchLyrics(song, "exhigh")
            val error = result.exceptionOrNull()
            if (error != null) {
                android.util.Log.e("NewSongsSection", "Failed to parse song: ${error.message}")
                // Notices are shown on the main dispatcher because this body may run on another
                // thread, and the return ends the load without touching the queue.
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    withError(error).invoke(context)
                }
                return
            }

            val songWithUrl = result.getOrThrow()
            val playUrl = songWithUrl.playUrl
            if (playUrl.isNullOrEmpty()) {
                android.util.Log.e("NewSongsSection", "Parse failed: Empty play URL")
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    noUrlError().invoke(context)
                }
                return
            }

            android.util.Log.d("NewSongsSection", "Current song parsed successfully: ${songWithUrl.playUrl}")
            val currentLocalSong = songWithUrl.toLocalSong()
            if (currentLocalSong == null) {
                android.util.Log.e("NewSongsSection", "Failed to convert parsed song to LocalSong")
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    convertError().invoke(context)
                }
                return
            }

            // Every queued song is rebuilt with the "kw" source and non-null fields
            val allOnlineSongs = songsState.value.map {
                OnlineSong(
                    it.ridRaw ?: "",
                    it.name ?: "",
                    it.artist ?: "",
                    it.album ?: "",
                    it.pic ?: "",
                    it.durationRaw,
                    "kw",
                    it.qualities ?: emptyList(),
                    it.playUrl ?: "",
                    it.lyrics,
                )
            }
            // Only the entry whose rid matches the tapped song uses the freshly fetched LocalSong
            // with its play URL; every other entry is converted from the list as it stands.
            val allLocalSongs = allOnlineSongs.map { s ->
                if (s.rid == song.rid) currentLocalSong else s.toLocalSongWithDuration()
            }
            // This is the first entry sharing the current song's id, so tapping B in [A, B, C]
            // gives 1, and the result is -1 if no id matches.
            val currentIndex = allLocalSongs.indexOfFirst { it.id == currentLocalSong.id }

            android.util.Log.d(
                "NewSongsSection",
                "Created play queue with ${allLocalSongs.size} songs, current index: $currentIndex",
            )

            // When nothing matches, the queue keeps its old contents and no notice is shown.
            if (currentIndex != -1 && allLocalSongs.isNotEmpty()) {
                val allOnlineSongsOriginal = songsState.value.map {
                    OnlineSong(
                        it.ridRaw ?: "",
                        it.name ?: "",
                        it.artist ?: "",
                        it.album ?: "",
                        it.pic ?: "",
                        it.durationRaw,
                        "kw",
                        it.qualities ?: emptyList(),
                        it.playUrl ?: "",
                        it.lyrics,
                    )
                }
                // Both lists are mapped position by position from songsState, so currentIndex
                // points at the same song in each.
                queueState.setQueueWithOnlineInfo(ArrayList(allLocalSongs), allOnlineSongsOriginal, currentIndex)
            }
        } catch (e: Exception) {
            // Any exception from the fetch or the mapping ends here with a log and a main-thread
            // notice, and the queue stays unchanged.
            android.util.Log.e("NewSongsSection", "Exception parsing song", e)
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                exception(e).invoke(context)
            }
        }
    }
}
