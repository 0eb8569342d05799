/*
 * Writes the backup text held in contentState to the chosen URI as bytes. A toast then reports
 * success or shows the error message.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState

// 保存备份文件
internal class SaveBackupCoroutine(
    private val context: Context, private val uri: Uri, private val contentState: MutableState<String?>
) {

    // 执行协程
    suspend fun run() {
        try {
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(contentState.value!!.toByteArray())
            }
            Toast.makeText(context, "备份文件已保存", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception lands here, including the one thrown when contentState holds null.
            Toast.makeText(context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
