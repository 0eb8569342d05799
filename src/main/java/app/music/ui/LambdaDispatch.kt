/*
 * A single Function2 that branches on kind. Kinds 0 to 5, 7 and every other value call a screen
 * composable with the Composer taken from p1 and return Unit. Kind 6 ignores p1 and returns a
 * string key built from the RecentPlayEntry in p2.
 */
package app.music.ui

import androidx.compose.runtime.Composer
import app.ui.screen.AppScreens
import app.ui.screen.ComposeComponents
import app.ui.screen.MusicScreens
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry

/**
 * 多个回调共用一个类（由 kind 区分）：各页面的重组回调，以及 kind 6 —— 最近播放列表项的 key。
 */
class LambdaDispatch(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The no-argument constructor selects kind 6, the recent-play key builder, and its arity value
     * is ignored.
     */
    constructor() : this(0, 6)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 passes 7 to Y, where every other composable branch passes 1.
                AppScreens.EmptyDownloadPlaceholder(p1 as Composer, w0.d_2.Y(7))
                Unit
            }

            1 -> {
                MusicScreens.HomeScreen(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            2 -> {
                playlistsScreen(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            3 -> {
                AppScreens.LibraryScreen(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            4 -> {
                AppScreens.MineHeader(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            5 -> {
                ComposeComponents.LoadingContent(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            6 -> {
                val entry = p2 as RecentPlayEntry
                // Example: id 12, filePath "/a.mp3" and addedAt 1700 give "12_/a.mp3_1700", so one
                // song played at two different times gets two distinct keys.
                entry.id.toString() + "_" + entry.filePath + "_" + entry.addedAt
            }

            7 -> {
                MusicScreens.SearchButton(p1 as Composer, w0.d_2.Y(1))
                Unit
            }

            else -> {
                MusicScreens.SearchingIndicator(p1 as Composer, w0.d_2.Y(1))
                Unit
            }
        }
    }
}
