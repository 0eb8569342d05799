/*
 * Serializes the whole download list with the shared Gson into the "download_items" preference.
 * apply() writes asynchronously, and failures are only logged.
 */
package com.daldafen.emo.data.model

import android.content.SharedPreferences
import android.util.Log

/**
 * 异步保存下载项到 SharedPreferences
 */
suspend fun saveDownloadItems(
    currentDownloads: List<DownloadItem>,
    prefs: SharedPreferences
) {
    try {
        val json = DownloadManager.gson.toJson(currentDownloads)
        prefs.edit().putString("download_items", json).apply()
        Log.d("DownloadManager", "异步保存下载项: 共${currentDownloads.size}项")
    } catch (e: Exception) {
        Log.e("DownloadManager", "保存下载项失败", e)
    }
}
