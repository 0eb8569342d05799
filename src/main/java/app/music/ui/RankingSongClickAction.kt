/*
 * Resolves the tapped chart song's play URL on IO. The chain stops at the first problem: a failed
 * result, an empty URL or a failed conversion each shows its toast on Main and ends the coroutine.
 * Otherwise it builds the queue from the chart's songs and hands it to the player on Main.
 */
package app.music.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import music.repository.SongRepository

/**
 * A tap on a song of a chart: resolves its play URL through the song repository, then replaces the
 * player queue with the chart's songs (on the song's platform), starting at the tapped one. A failed
 * resolve shows the play-error toast and leaves the queue as it was.
 */
@Suppress("UNUSED_PARAMETER")
class RankingSongClickAction(
    private val song: OnlineSong,
    private val scope: CoroutineScope,
    private val selectedCategory: MutableState<RankingCategory?>?,
    private val currentRankingSource: MutableState<String>?,
    private val playerController: MusicPlayerViewModel,
    private val songStore: SongRepository,
    private val currentSongs: MutableState<List<OnlineSong>>?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            try {
                val result = songStore.fetchPlayUrl(song, "exhigh")
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.e("RankingScreen", "Failed to parse song: ${error.message}")
                    withContext(Dispatchers.Main) { withError(error).invoke(context) }
                    // return@launch ends only this coroutine, before the queue is touched.
                    return@launch
                }
                val resolved = result.getOrThrow()
                if (resolved.playUrl.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) { noUrlError().invoke(context) }
                    return@launch
                }
                val current = resolved.toLocalSong()
                if (current == null) {
                    withContext(Dispatchers.Main) { convertError().invoke(context) }
                    return@launch
                }
                // With no list state, the queue is just the tapped song. Every entry takes the
                // tapped song's platform.
                val songs = (currentSongs?.value ?: listOf(song)).map { it.copy(platform = song.platform) }
                // Only the tapped song, matched by rid, uses the resolved entry. For example, with
                // three songs and a tap on the second, the queue is [converted, resolved,
                // converted].
                val locals = songs.map { if (it.rid == song.rid) current else it.toLocalSongWithDuration() }
                // If several entries share the id, the first one wins. If none matches, the index
                // is -1 and nothing is queued.
                val index = locals.indexOfFirst { it.id == current.id }
                if (index != -1) {
                    withContext(Dispatchers.Main) {
                        playerController.setQueueWithOnlineInfo(ArrayList(locals), songs, index)
                    }
                }
            } catch (e: Exception) {
                // Also catches exceptions thrown by getOrThrow and by the conversions, then shows
                // the generic play-failed toast.
                Log.e("RankingScreen", "Exception parsing song", e)
                withContext(Dispatchers.Main) { exception(e).invoke(context) }
            }
        }
    }
}
