package app.music.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.parts.LoweredContent
import com.daldafen.emo.data.model.UserPlaylistInfo

/**
 * The playlist row helpers that PlaylistItemContent and ParamActions call with a composer: a saved
 * playlist's row (PlaylistCard), the card body of an online playlist (SongCardContent) and the
 * actions that open a playlist's detail screen.
 */

/** A saved playlist's row: a click opens it, the delete button hands the playlist to [onLongClick]. */
fun playlistRow(info: UserPlaylistInfo, onClick: () -> Unit, onLongClick: () -> Unit, composer: Composer, changed: Int) =
    LoweredContent.show(composer) { PlaylistCard(info, onClick, onLongClick) }

/** Opens PlaylistDetailActivity for a saved playlist, with the extras that screen reads. */
fun importPlaylistDialog(context: Context, info: UserPlaylistInfo) {
    context.startActivity(
        Intent().setClassName(context, "com.daldafen.emo.ui.screen.PlaylistDetailActivity")
            .putExtra("PLAYLIST_ID", info.id)
            .putExtra("PLAYLIST_NAME", info.name)
            .putExtra("PLATFORM", info.platform).putExtra("PLAYLIST_IMG", info.img),
    )
}

/** Opens an online playlist on the platform that [platform] holds when clicked. */
fun openPlaylist(context: Context, playlist: PlaylistSimple, platform: MutableState<Any?>) {
    OpenPlaylistAction(context, playlist, platform).invoke()
}

/** The body of an online playlist's card: SongCardContent in the layout that [kind] picks. */
class PlaylistCardContent(val playlist: PlaylistSimple, val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        LoweredContent.show(composer) { SongCardContent(playlist, kind)(scope) }
}

/**
 * The two buttons' contents under a playlist's cover, 播放全部 and 全部下载, and the list's 加载更多: the
 * ButtonLambdas of RecentPlayComposables' holders, run in the button's row (a cast of the holder to the
 * slot's function type would fail Kotlin's arity check).
 */
object PlaylistCardButtonContents {
    private fun rowContent(holder: e1.b_2): @Composable RowScope.() -> Unit = { holder.invoke(this, currentComposer, 0) }

    @JvmField
    val primaryButtonContent = rowContent(RecentPlayComposables.footerContent)

    @JvmField
    val outlinedButtonContent = rowContent(RecentPlayComposables.dialogContent)

    @JvmField
    val loadMoreButtonContent = rowContent(RecentPlayComposables.headerContent)
}
