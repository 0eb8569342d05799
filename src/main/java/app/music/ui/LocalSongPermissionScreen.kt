package app.music.ui

import androidx.compose.runtime.MutableState

/**
 * The local-songs permission screen's facade as SetFlagAction calls it: setFlag writes the flag
 * (show/hide of the screen's dialogs and sheets) into the state it is given.
 */
object LocalSongPermissionScreen {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
