package activityactions

import android.app.Activity

/** 11 = the back button of ThemeSettingsActivity: finish the activity. */
fun ActivityAction(activity: Activity, kind: Int): () -> Unit = {
    activity.finish()
}
