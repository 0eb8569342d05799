package app.music.ui

import androidx.compose.runtime.MutableState
import app.data.DownloadSettings

/**
 * The download path row's "选择路径" click (DownloadPathContent kind 0): opens the folder picker through
 * onSelectFolder, handing it the handler that stores the picked path and shows it (DownloadSettingsHandler
 * kind 1).
 */
class ActionHandler(
    private val onSelectFolder: (Any?) -> Unit,
    private val settings: DownloadSettings,
    private val pathState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onSelectFolder(DownloadSettingsHandler(settings, pathState, 1))
    }
}
