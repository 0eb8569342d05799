package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.music.ui.DownloadItemAction2
import com.daldafen.emo.data.model.DownloadItem
import com.daldafen.emo.data.model.DownloadStatus

/**
 * The download manager's composables that the lowered code calls through AppScreens: the list screen
 * (top bar with back and clear, one card per item, a placeholder when empty), the card around
 * DownloadItemCard and the status line.
 */
object DownloadScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun DownloadListScreen(
        downloads: List<DownloadItem>,
        onBack: () -> Unit,
        onRetry: (DownloadItem) -> Unit,
        onAction: (DownloadItem) -> Unit,
        onClear: () -> Unit
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("下载管理") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                        }
                    },
                    actions = {
                        if (downloads.isNotEmpty()) {
                            TextButton(onClick = onClear) { Text("清空") }
                        }
                    }
                )
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                if (downloads.isEmpty()) {
                    EmptyDownloadPlaceholder()
                } else {
                    LazyColumn(
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Key rid_quality: one entry per song and quality.
                        items(downloads, key = { it.song.rid + "_" + it.quality.quality }) { item ->
                            DownloadItemCard(
                                item,
                                {},
                                { DownloadItemAction2(onRetry, item, 0).invoke() },
                                { DownloadItemAction2(onAction, item, 1).invoke() }
                            )
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun DownloadItemCard(item: DownloadItem, onClick: () -> Unit, onRetry: () -> Unit, onAction: () -> Unit) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            app.music.ui.DownloadItemCard(item, onRetry, onAction).invoke(this)
        }
    }

    @JvmStatic
    @Composable
    fun EmptyDownloadPlaceholder() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("暂无下载任务", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    @JvmStatic
    @Composable
    fun DownloadStatusIndicator(status: DownloadStatus, progress: Int) =
        app.music.ui.DownloadStatusIndicator(status, progress)
}
