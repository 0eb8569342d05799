package app.activity

import android.app.Activity

/** A screen's back action, by kind: 10 = close the recent-play screen (finish the activity). */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
