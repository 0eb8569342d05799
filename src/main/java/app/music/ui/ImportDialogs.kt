package app.music.ui

import androidx.compose.runtime.Composer
import app.ui.parts.LoweredContent

/**
 * The playlist import dialog for lowered callers (SectionContentWrapper's other kinds): the
 * ImportPlaylistDialog of PlaylistScreens.kt, with onDismiss and onImport(platform, input).
 */
object ImportDialogs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun importPlaylistDialog(onDismiss: Function0<*>, onImport: Function2<*, *, *>, composer: Composer, changed: Int) =
        LoweredContent.show(composer) {
            ImportPlaylistDialog({ onDismiss() }, { platform, input -> (onImport as Function2<Any?, Any?, Any?>)(platform, input) })
        }
}

/** My playlists (歌单) for lowered callers (LambdaDispatch kind 2): [MyPlaylistScreen]. */
fun playlistsScreen(composer: Composer, changed: Int) = LoweredContent.show(composer) { MyPlaylistScreen() }
