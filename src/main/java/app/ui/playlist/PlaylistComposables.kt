package app.ui.playlist

import androidx.compose.runtime.Composable
import app.music.ui.MyPlaylistScreen

/** Content of MyPlaylistActivity (app.screen.ComposeLambda kind 4): the my-playlists screen. */
object PlaylistComposables {
    @JvmField
    val content: @Composable () -> Unit = myPlaylistContent
}

private val myPlaylistContent: @Composable () -> Unit = { MyPlaylistScreen() }
