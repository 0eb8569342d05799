/*
 * Reads a text file from a content URI and passes its contents to DataSyncManager for import.
 * Three Compose states report the outcome: loading is held true for the whole run, the error
 * message is cleared at the start and set on any failure, and the import result is set on success.
 */
package app.backup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.daldafen.emo.utils.DataSyncManager
import com.daldafen.emo.utils.DataSyncManager.ImportResult

// 导入数据
internal class ImportDataCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val importResult: MutableState<ImportResult?>
) {

    // 执行协程
    suspend fun run() {
        try {
            loadingState.value = true
            errorMessage.value = null

            // 读取文件内容
            val content = context.contentResolver.openInputStream(uri)?.let { inputStream ->
                inputStream.bufferedReader().use { it.readText() }
            } ?: ""

            // A missing input stream and an empty file both become "" and land in the
            // empty-content error.
            if (content.isNotEmpty()) {
                val coroutine = DataSyncManager
                    .runCoroutineWithKey(context, content)
                // On success the returned result is stored. On failure the exception message is
                // stored with a prefix.
                coroutine.onSuccess { result ->
                    importResult.value = result
                }.onFailure { exception ->
                    errorMessage.value = "导入失败：${exception.message}"
                }
            } else {
                errorMessage.value = "文件内容为空"
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so it is not shown as a read error. The finally block still
            // runs.
            throw e
        } catch (e: Exception) {
            errorMessage.value = "读取文件失败：${e.message}"
        } finally {
            // Loading is cleared on every exit path: success, error and cancellation.
            loadingState.value = false
        }
    }
}
