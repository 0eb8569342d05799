package actions

import android.content.Context
import app.music.ui.RecentPlayManager
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry

/**
 * Click action holding a context and an entry; [kind] selects the body.
 * Kind 8 removes the recent-play entry (the delete button of a recent-play row).
 */
class ContextEntryAction(
    private val context: Context,
    private val entry: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> RecentPlayManager.removeRecentPlay(context, entry as RecentPlayEntry)
            else -> throw IllegalStateException("ContextEntryAction kind $kind")
        }
    }
}
