package app.music.ui

import com.daldafen.emo.ui.screen.DownloadSettingsActivity

/** Kind 0: the download settings' folder row: opens the system folder picker (launchFolderPicker). */
class SettingsCallback(val activity: DownloadSettingsActivity, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(callback: Any?) {
        activity.launchFolderPicker(callback as (String) -> Unit)
    }
}
