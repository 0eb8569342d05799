/*
 * Downloads a song's cover image over HTTP and writes it as a .jpg into targetDir, named by
 * settings.buildFileName. Nothing happens when pic is null or empty. Any exception is logged and
 * swallowed, so callers never see a failure.
 */
package com.daldafen.emo.data.model

import android.util.Log
import app.data.DownloadSettings
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request

/**
 * 保存封面图片
 */
suspend fun saveAlbumArtFile(
    downloadItem: DownloadItem,
    settings: DownloadSettings,
    targetDir: File
) {
    try {
        downloadItem.song.pic?.let { picUrl ->
            if (picUrl.isNotEmpty()) {
                val fileName = settings.buildFileName(
                    downloadItem.song.name,
                    downloadItem.song.artist,
                    downloadItem.song.album ?: ""
                ) + ".jpg"

                val picFile = File(targetDir, fileName)

                val request = Request.Builder()
                    .url(picUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .build()

                // execute() blocks the calling coroutine's thread, and use closes the response
                // even if copying throws. The file is opened only inside the body branch, so an
                // unsuccessful response or a null body creates no file.
                DownloadManager.httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.let { body ->
                        FileOutputStream(picFile).use { output ->
                            body.byteStream().use { input ->
                                input.copyTo(output)
                            }
                        }
                        Log.d("DownloadManager", "Album art saved: ${picFile.absolutePath}")
                    }
                }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("DownloadManager", "Failed to save album art", e)
    }
}
