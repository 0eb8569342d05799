package app.actions

import androidx.compose.runtime.MutableState
import com.daldafen.emo.ui.screen.LocalSong

/**
 * A local song row's menu button (SongRowItem, [kind] 4): puts [song] in [menuSongState], the song whose
 * menu the list (UiComponents.SongList) shows.
 */
class SongFavoriteAction(
    private val song: LocalSong,
    private val menuSongState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        menuSongState.value = song
    }
}
