/*
 * Pushes download-manager callbacks into the activity's downloads state: a status change replaces
 * the whole list, while a progress tick replaces only the matching item in a copied list.
 */
package app.music.ui

import com.daldafen.emo.data.model.DownloadItem
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.ui.screen.DownloadManageActivity

/**
 * 下载状态监听器实现：更新下载项状态
 */
class DownloadStatusHandler(
    private val activity: DownloadManageActivity
) : DownloadManager.DownloadStatusListener {
    override fun onDownloadStatusChanged(downloads: List<DownloadItem>) {
        activity.downloads.value = downloads
    }

    /**
     * Items are matched on both song rid and quality level, so one song downloading in two
     * qualities tracks progress separately. A tick that matches no item is dropped.
     */
    override fun onDownloadProgressUpdated(songRid: String, qualityLevel: String, progress: Int) {
        val currentList = activity.downloads.value
        val itemIndex = currentList.indexOfFirst {
            it.song.rid == songRid && it.quality.quality == qualityLevel
        }

        if (itemIndex != -1) {
            val oldItem = currentList[itemIndex]
            val updatedItem = oldItem.copy(progress = progress)

            // 创建新列表以触发 UI 刷新
            val newList = currentList.toMutableList()
            newList[itemIndex] = updatedItem
            activity.downloads.value = newList
        }
    }
}
