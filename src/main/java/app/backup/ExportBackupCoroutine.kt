/*
 * Runs one backup export: it marks the export as busy and asks DataSyncManager for the backup
 * data. It then either hands a timestamped file name to the save launcher or records an error
 * message.
 */
package app.backup

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.daldafen.emo.utils.DataSyncManager
import java.text.SimpleDateFormat
import java.util.Date

suspend fun exportBackupCoroutine(
    context: Context,
    isExporting: androidx.compose.runtime.MutableState<Boolean>,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
    statusMessage: androidx.compose.runtime.MutableState<String?>,
    saveLauncher: ManagedActivityResultLauncher<String, *>,
) {
    isExporting.value = true
    try {
        errorMessage.value = null
        statusMessage.value = null
        // On success, the returned path becomes the status message, and the file name follows
        // emo_music_backup_yyyyMMdd_HHmmss.json in the default time zone.
        val result = DataSyncManager.runCoroutine(context)
        result.fold(
            onSuccess = { path ->
                statusMessage.value = path
                val fileName =
                    "emo_music_backup_${java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(java.util.Date())}.json"
                saveLauncher.launch(fileName)
            },
            onFailure = { e ->
                errorMessage.value = "导出失败：${e.message}"
            },
        )
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so that the caller's scope sees it. The finally block still
        // clears isExporting.
        throw e
    } catch (e: Exception) {
        errorMessage.value = "导出失败：${e.message}"
    } finally {
        isExporting.value = false
    }
}
