/*
 * Asks the AboutActivity's helper for update info and tells the user the outcome: an update dialog
 * when a newer version is available, a toast when there is none or the reply carries no update
 * info, and an error toast with the exception message on failure.
 */
package app.music.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.daldafen.emo.ui.screen.AboutActivity
import kotlinx.coroutines.launch

internal class UpdateCheckCoroutine(
    private val activity: AboutActivity
) {
    suspend fun run() {
        try {
            val result = activity.helper.fetchUpdateInfo()
            result.onSuccess { response ->
                val updateInfo = response.updateInfo
                if (updateInfo != null) {
                    val hasUpdate = activity.helper.isUpdateAvailable(activity, updateInfo)
                    if (hasUpdate) {
                        // The dialog runs in a new coroutine in the activity's lifecycleScope, so
                        // it is cancelled with the activity rather than with the caller of run.
                        activity.lifecycleScope.launch {
                            UpdateDialog(activity, updateInfo, activity).show()
                        }
                    } else {
                        Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show()
                }
            }
            // A failed Result is reported here; exceptions thrown by the calls go to the catch
            // blocks below.
            result.exceptionOrNull()?.let { e ->
                Toast.makeText(activity, "检查更新失败: " + e.message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled check ends quietly
            // instead of showing a failure toast.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "检查更新失败: " + e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
