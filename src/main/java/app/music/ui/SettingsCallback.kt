/*
 * Small extension helpers that launch the system folder picker from the download settings screen,
 * set the local-music query, return an activity-bound disposable for a disposable effect and build
 * a search view model from a context.
 */
package app.music.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.graphics.ActivityObserverDisposable
import app.player2.LocalMusicViewModel
import app.player2.SearchViewModel
import com.daldafen.emo.ui.screen.DownloadSettingsActivity

// Opens the system folder picker and keeps the callback for its result
internal fun DownloadSettingsActivity.launchFolderPicker(callback: (String) -> Unit) {
    try {
        // The callback is stored before launching so the picker's result handling can reach it; if
        // the launch throws, it stays stored and the error is only logged.
        settings = callback
        val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
        intent.addCategory("android.intent.category.DEFAULT")
        folderPickerLauncher.launch(intent)
    } catch (e: Exception) {
        Log.e("DownloadSettings", "选择文件夹失败", e)
    }
}

internal fun LocalMusicViewModel.updateQuery(value: String) {
    query.value = value
}

internal fun DisposableEffectScope.activityDisposeEffect(activity: ComponentActivity): DisposableEffectResult =
    ActivityObserverDisposable(activity, 13)

internal fun CreationExtras.createSearchViewModel(context: Context): SearchViewModel {
    return SearchViewModel(context)
}
