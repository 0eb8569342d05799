package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.screen.UiComponents
import com.daldafen.emo.ui.screen.LocalSong

/** A local song row for Kotlin callers: UiComponents.SongRow (lowered) with this composer. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SongRow(song: LocalSong, isCurrent: Boolean, isPlaying: Boolean, onClick: Function0<*>, onMore: Function0<*>) {
    UiComponents.SongRow(song, isCurrent, isPlaying, onClick as Function0<Any?>, onMore as Function0<Any?>,
        w0.p_2.wrap(currentComposer), 0)
}
