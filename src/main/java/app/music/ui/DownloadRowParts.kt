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
                progress = { progress / 100f },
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
