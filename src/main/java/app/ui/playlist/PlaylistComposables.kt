package app.ui.playlist

import androidx.compose.runtime.Composable
import app.music.ui.MyPlaylistScreen

/** Content of MyPlaylistActivity (app.screen.ComposeLambda kind 4): the my-playlists screen. */
object PlaylistComposables {
    @JvmField
    val content: e1.b_2 = e1.b_2(-1362318843, myPlaylistContent, false)
}

private val myPlaylistContent: @Composable () -> Unit = { MyPlaylistScreen() }
