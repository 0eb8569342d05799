/*
 * Renders the song at a given index of a lazy list as a SongRow, marking whether it is the current
 * song and whether it is playing.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.SongFavoriteAction
import app.common.SongRow
import com.daldafen.emo.ui.screen.LocalSong

class SongRowItem(
    private val songs: List<LocalSong>,
    private val playingSong: LocalSong?,
    private val isPlaying: Boolean,
    private val onPlay: (LocalSong) -> Unit,
    private val favoriteState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        val currentSong = songs[index]
        // Songs are matched by id. flag2 also needs isPlaying, so a paused current song gets flag
        // true and flag2 false.
        val flag = playingSong != null && playingSong.id == currentSong.id
        val flag2 = isPlaying && playingSong != null && playingSong.id == currentSong.id
        // These are remembered for each song, so the callbacks keep the same identity across
        // recompositions until the song or onPlay changes.
        val togglePlay = remember(onPlay, currentSong) { SongCallbackAction(onPlay, currentSong, 2) }
        val isFav = remember(currentSong) { SongFavoriteAction(currentSong, favoriteState, 4) }

        SongRow(
            currentSong,
            flag,
            flag2,
            togglePlay,
            isFav
        )
    }
}
