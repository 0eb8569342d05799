/*
 * Draws one online song row by index and attaches two remembered handlers. Clicking the row runs
 * the download action, and selecting it runs the favorites loader. Both handlers share the same
 * context and list state.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

import kotlinx.coroutines.CoroutineScope
class SongRowContent(
    private val songs: List<OnlineSong>,
    private val scope: CoroutineScope,
    private val playlistState: MusicPlayerViewModel,
    private val playerState: SongRepository,
    private val context: Context,
    private val listState: MutableState<List<OnlineSong>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val song = songs[index]
        // Rebuilt when scope, song, player view model, repository or context changes. listState is
        // passed in but is not one of the keys.
        val onDownload = remember(scope, song, playlistState, playerState, context) { SongDownloadAction(context, song, playerState, listState, playlistState, scope) }
        // Keyed only on context, so one loader is reused for every song in this row slot.
        val onPlay = remember(context) { FavoritesLoader(context, listState) }
        OnlineSongItem(
            song = song,
            onClick = onDownload as () -> Unit,
            onSelect = onPlay,
        )
    }
}
