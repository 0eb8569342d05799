package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldafen.emo.data.model.DownloadItem
import com.daldafen.emo.data.model.DownloadStatus

/**
 * The parts of a download row that DownloadItemCard draws: the status line (with a progress bar while
 * downloading), the retry icon and the row's action icon (delete the entry).
 */
@Composable
fun DownloadStatusIndicator(status: DownloadStatus, progress: Int) {
    val text = when (status) {
        DownloadStatus.PENDING -> "等待下载"
        DownloadStatus.DOWNLOADING -> "下载中 $progress%"
        DownloadStatus.COMPLETED -> "已完成"
        DownloadStatus.FAILED -> "下载失败"
        DownloadStatus.PAUSED -> "已暂停"
    }
    Column {
        Text(
            text = text,
            color = if (status == DownloadStatus.FAILED) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall
        )
        if (status == DownloadStatus.DOWNLOADING) {
            LinearProgressIndicator(
                progress = ProgressFractionAction(progress) as () -> Float,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            )
        }
    }
}

@Composable
fun RetryIcon() {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = "重试")
}

/** The same delete icon for every status; the click goes to the row's onAction. */
@Composable
fun DownloadActionIcon(item: DownloadItem) {
    Icon(imageVector = Icons.Filled.Delete, contentDescription = "删除")
}

/**
 * DownloadItemComposable's card: DownloadScreens.DownloadItemCard under the names that file passes
 * (onStart retries, onCancel is the row action, onOpen the card click).
 */
@Composable
fun DownloadItemCard(item: DownloadItem, onStart: () -> Unit, onCancel: () -> Unit, onOpen: () -> Unit) =
    app.ui.screen.DownloadScreens.DownloadItemCard(item, onOpen, onStart, onCancel)

/**
 * Opens a completed download in an app that plays audio (ACTION_VIEW on its document URI, or on a file's
 * FileProvider URI, as a file:// URI may not leave the app); a toast when it isn't downloaded yet or
 * nothing can open it.
 */
fun openDownloadedItem(item: DownloadItem, context: android.content.Context) {
    val path = item.localPath
    if (item.status != DownloadStatus.COMPLETED || path.isNullOrEmpty()) {
        android.widget.Toast.makeText(context, "尚未下载完成", android.widget.Toast.LENGTH_SHORT).show()
        return
    }
    val uri = if (path.startsWith("content://")) android.net.Uri.parse(path) else androidx.core.content.FileProvider.getUriForFile(context, "com.daldafen.emo.fileprovider", java.io.File(path))
    try {
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(uri, "audio/*")
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    } catch (e: Exception) {
        android.widget.Toast.makeText(context, "无法打开文件", android.widget.Toast.LENGTH_SHORT).show()
    }
}
