package actions

import android.content.Context
import app.music.ui.RecentPlayManager
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry

/** A row action on a recent-play entry, by kind: 8 = remove the entry from the recent plays. */
class ContextEntryAction(private val context: Context, private val entry: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        RecentPlayManager.removeRecentPlay(context, entry as RecentPlayEntry)
    }
}
