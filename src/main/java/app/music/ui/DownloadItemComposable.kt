/*
 * Builds the per-index content for a lazy list. Each index looks up its download without a bounds
 * check and binds the start, cancel and open callbacks to that item.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.daldafen.emo.data.model.DownloadItem

internal fun DownloadItemComposable(
    downloadItems: List<DownloadItem>,
    onStart: (DownloadItem) -> Unit,
    onCancel: (DownloadItem) -> Unit,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = downloadItems[index]
    DownloadItemCard(
        item = item,
        onStart = { onStart(item) },
        onCancel = { onCancel(item) },
        onOpen = { openDownloadedItem(item, context) }
    )
}
