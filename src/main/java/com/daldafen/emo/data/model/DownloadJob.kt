/*
 * Runs one download and always releases its slot. Any failure except cancellation is logged and
 * the song's quality is marked FAILED. In every case the job key is then dropped from downloadJobs
 * and activeDownloadSet, and pending downloads get a chance to start.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.util.Log
import app.data.DownloadSettings
import kotlin.coroutines.cancellation.CancellationException

// Body of the download job started by DownloadManager.startDownload
internal suspend fun runDownloadJob(
    context: Context,
    downloadItem: DownloadItem,
    downloadSettings: DownloadSettings,
    jobKey: String
) {
    try {
        DownloadManager.downloadFile(
            context = context,
            item = downloadItem,
            settings = downloadSettings
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than recorded as FAILED, so coroutine cancellation still
        // reaches the caller.
        throw e
    } catch (e: Exception) {
        Log.e("DownloadManager", "下载失败: ${downloadItem.song.name}", e)
        DownloadManager.updateDownloadStatus(
            context = context,
            songRid = downloadItem.song.rid,
            qualityLevel = downloadItem.quality.quality,
            status = DownloadStatus.FAILED
        )
    } finally {
        DownloadManager.downloadJobs.remove(jobKey)
        // Removal from activeDownloadSet takes queueLock, the lock DownloadManager holds when it
        // touches that set.
        synchronized(DownloadManager.queueLock) {
            DownloadManager.activeDownloadSet.remove(jobKey)
        }
        // This runs only after the key is gone from the active set, so the freed slot can be
        // counted when the queue is processed.
        DownloadManager.processPendingDownloads(context)
        Log.d("DownloadManager", "下载任务结束: $jobKey, 剩余活跃: ${DownloadManager.getActiveDownloadsCount()}")
    }
}
