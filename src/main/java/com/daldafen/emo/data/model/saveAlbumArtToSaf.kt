/*
 * Performs the same cover download as the plain-file variant, but the target is a Storage Access
 * Framework DocumentFile written through the ContentResolver. Nothing happens when pic is null or
 * empty, and exceptions are logged, not rethrown.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.data.DownloadSettings
import okhttp3.Request

/**
 * 保存封面到 SAF
 */
suspend fun saveAlbumArtToSaf(
    downloadItem: DownloadItem,
    settings: DownloadSettings,
    targetDir: DocumentFile,
    context: Context
) {
    try {
        downloadItem.song.pic?.let { picUrl ->
            if (picUrl.isNotEmpty()) {
                val fileName = settings.buildFileName(
                    downloadItem.song.name,
                    downloadItem.song.artist,
                    downloadItem.song.album ?: ""
                ) + ".jpg"

                // createFile runs before the request, so the document exists even when the
                // response turns out unsuccessful. A null result from createFile skips the
                // download entirely.
                val picFile = targetDir.createFile("image/jpeg", fileName)
                picFile?.let { doc ->
                    val request = Request.Builder()
                        .url(picUrl)
                        .addHeader("User-Agent", "Mozilla/5.0")
                        .build()

                    DownloadManager.httpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body?.let { body ->
                            context.contentResolver.openOutputStream(doc.uri)?.use { output ->
                                body.byteStream().use { input ->
                                    input.copyTo(output)
                                }
                            }
                            Log.d("DownloadManager", "Album art saved (SAF): ${doc.uri}")
                        }
                    }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("DownloadManager", "Failed to save album art (SAF)", e)
    }
}
