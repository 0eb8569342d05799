package com.daldafen.emo.data.model

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import cache.CacheManager
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request
import repository.OnlineMusicRepository
import app.data.MetadataEmbedder
import utils.SettingsManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * This function downloads one item on the IO dispatcher and records its status through
 * updateDownloadStatus: DOWNLOADING with progress, then COMPLETED with the saved Uri or path, or
 * FAILED.
 */
private suspend fun DownloadManager.downloadFile(
    downloadItem: DownloadItem,
    context: Context,
    settingsManager: SettingsManager
) {
    withContext(Dispatchers.IO) {
        val song = downloadItem.song
        val quality = downloadItem.quality

        try {
            // 歌词：优先使用歌曲自带歌词，获取歌曲信息时可能被补全
            var lyricForTags = song.lyrics

            // 安全获取下载链接
            var finalDownloadUrl = if (downloadItem.downloadUrl.startsWith("http")) downloadItem.downloadUrl else ""

            // fetchPlayUrl is asked only for what is missing. The URL is filled only when none
            // came with the item, and lyrics only when the song has none. A failed Result becomes
            // null and changes nothing.
            try {
                coroutineScope {
                    val songInfo = OnlineMusicRepository().fetchPlayUrl(song, quality.quality).getOrNull()
                    if (songInfo != null) {
                        if (finalDownloadUrl.isEmpty()) {
                            finalDownloadUrl = songInfo.playUrl ?: ""
                        }
                        if (lyricForTags.isNullOrEmpty()) {
                            lyricForTags = songInfo.lyrics
                        }
                    }
                }
            } catch (e: Exception) {
                // After an error, one more attempt is made, and only for the URL. Lyrics are not
                // retried.
                Log.e("DownloadManager", "获取歌曲信息超时或出错: ${e.message}")
                // 仍没有链接时再单独获取一次播放链接
                if (finalDownloadUrl.isEmpty()) {
                    try {
                        val playInfo = OnlineMusicRepository().fetchPlayUrl(song, quality.quality).getOrNull()
                        if (playInfo != null) {
                            finalDownloadUrl = playInfo.playUrl ?: ""
                        }
                    } catch (e: Exception) {
                        Log.e("DownloadManager", "重试获取播放链接失败: ${e.message}")
                    }
                }
            }
            // Any URL not starting with "http" is treated as unusable, and the item is marked
            // FAILED.
            if (finalDownloadUrl.isEmpty() || !finalDownloadUrl.startsWith("http")) {
                Log.e("DownloadManager", "无法获取有效下载链接: ${song.name}")
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                return@withContext
            }

            // Update song with available tags
            val songForTags = song.copy(
                lyrics = lyricForTags
            )

            Log.d("DownloadManager", "开始下载: $finalDownloadUrl")

            // URL 优先检测音频格式
            val detectedFormatFromUrl = detectAudioFormatFromUrl(finalDownloadUrl, quality.quality)
            Log.d("DownloadManager", "Detected format for ${song.name}: $detectedFormatFromUrl (quality: ${quality.quality}, URL: $finalDownloadUrl)")

            // Use settings to build file name
            val fileName = settingsManager.buildFileName(song.name, song.artist, song.album ?: "")

            // This extension comes from the URL and quality only. It can be replaced once the
            // first bytes arrive.
            val extension = detectedFormatFromUrl
            var fileNameWithExt = "${fileName}.${extension}"

            val downloadDir = settingsManager.prefs.getString("download_path", "") ?: ""

            if (downloadDir.startsWith("content://")) {
                // SAF 模式：先下载到缓存目录，再复制到目标目录
                var tempFile = File(context.cacheDir, "saf_temp_${System.currentTimeMillis()}.$extension")

                val request = Request.Builder()
                    .url(finalDownloadUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .addHeader("Referer", getRefererByPlatform(song.platform))
                    .build()
                // The call blocks, which is acceptable because the function runs on
                // Dispatchers.IO.
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Log.e("DownloadManager", "HTTP error: ${response.code}")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val body = response.body
                if (body == null) {
                    Log.e("DownloadManager", "Response body is null")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val contentLength = body.contentLength()

                FileOutputStream(tempFile).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var lastUpdateTime = 0L
                        var totalBytesRead = 0L
                        var isFirstChunk = true
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 以文件头判断实际格式，与链接推断不符时改用实际格式
                            if (isFirstChunk && bytesRead > 16) {
                                // The header is checked once, on the first read longer than 16
                                // bytes. A mismatch only changes the extension used for the temp
                                // file and the SAF file name, never the bytes.
                                val actualFormat = detectAudioFormatFromBytes(buffer, bytesRead)
                                if (actualFormat != detectedFormatFromUrl) {
                                    Log.d("DownloadManager", "Format mismatch detected! URL suggests: $detectedFormatFromUrl, content is: $actualFormat")
                                    val correctedFile = File(context.cacheDir, "saf_temp_${System.currentTimeMillis()}.$actualFormat")
                                    // The stream opened above stays tied to the same file after
                                    // the rename, so later writes in this loop land in the renamed
                                    // temp file.
                                    tempFile.renameTo(correctedFile)
                                    tempFile = correctedFile
                                    fileNameWithExt = "${fileName}.${actualFormat}"
                                }
                                isFirstChunk = false
                            }

                            val currentTime = System.currentTimeMillis()
                            // The count is multiplied by 100 before dividing so integer division
                            // does not give 0. For example, 1,500,000 of 6,000,000 bytes gives 25.
                            // When the length is unknown (contentLength() is -1), progress stays
                            // at 0.
                            val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                            // 限制进度刷新频率
                            if (currentTime - lastUpdateTime >= 200L || progress >= 100) {
                                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                                notifyProgressUpdated(song.rid, quality.quality, progress)
                                lastUpdateTime = currentTime
                            }

                            // Cancellation is checked after each chunk. The partial temp file is
                            // removed and no status is written.
                            if (!currentCoroutineContext().isActive) {
                                tempFile.delete()
                                return@withContext
                            }
                        }
                    }
                }

                // In SAF mode the tags are embedded into the temp file before copying, because the
                // destination is a content Uri rather than a File. A failure here is only logged,
                // and the untagged file is still copied.
                try {
                    val cache = CacheManager(context)
                    // The id is derived from rid's hash code, so different rids can share an id.
                    val localSong = LocalSong(
                        song.rid.hashCode().toLong(),
                        song.name,
                        song.artist,
                        song.album ?: "",
                        song.parseDurationToMillis(),
                        tempFile.absolutePath,
                        tempFile.length(),
                        "本地",
                        Uri.fromFile(tempFile),
                        OnlineMetadata(song.pic, lyricForTags)
                    )
                    Log.d("DownloadManager", "准备嵌入歌词到文件（SAF模式）: ${tempFile.name}, 歌词长度: ${lyricForTags?.length ?: 0}")
                    MetadataEmbedder.embedMetadata(cache, songForTags, localSong, tempFile)
                } catch (e: Exception) {
                    Log.w("DownloadManager", "SAF模式嵌入元数据失败: ${tempFile.absolutePath}", e)
                }

                val treeUri = Uri.parse(downloadDir)
                val tree = DocumentFile.fromTreeUri(context, treeUri)
                // The MIME type comes from the temp file's extension, which reflects any format
                // corrected from the header.
                val documentFile = tree?.createFile(getMimeTypeForFormat(tempFile.extension), fileNameWithExt)
                if (documentFile == null) {
                    Log.e("DownloadManager", "Failed to create file via SAF: $fileNameWithExt")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    tempFile.delete()
                    return@withContext
                }

                context.contentResolver.openOutputStream(documentFile.uri)?.use { output ->
                    FileInputStream(tempFile).use { input ->
                        input.copyTo(output)
                    }
                }

                // The temp file is deleted only after the copy into the tree has finished.
                tempFile.delete()
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.COMPLETED, 100, documentFile.uri.toString())

                // Save lyrics
                val parentDir = documentFile.parentFile
                // Lyrics default to on and album art to off when the settings are missing. Both
                // are written next to the created document.
                if (settingsManager.prefs.getBoolean("download_lyrics", true) && parentDir != null) {
                    saveLyricsToSaf(context, songForTags, parentDir, settingsManager)
                }

                // Save album art
                if (settingsManager.prefs.getBoolean("download_album_art", false) && !song.pic.isNullOrEmpty()) {
                    documentFile.parentFile?.let {
                        downloadAlbumArtFile(context, downloadItem, settingsManager, it)
                    }
                }
            } else {
                val downloadsDir = File(downloadDir)

                if (!downloadsDir.exists()) {
                    val created = downloadsDir.mkdirs()
                    if (!created) {
                        Log.e("DownloadManager", "Failed to create download directory: ${downloadsDir.absolutePath}")
                        updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                        return@withContext
                    }
                }

                val initialFile = File(downloadsDir, fileNameWithExt)
                // The plain path names the target file before the request; the SAF path names its
                // document only after the download.
                var finalFile = getFinalFileName(initialFile)

                val request = Request.Builder()
                    .url(finalDownloadUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .addHeader("Referer", getRefererByPlatform(song.platform))
                    .build()
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Log.e("DownloadManager", "HTTP error: ${response.code}")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val body = response.body
                if (body == null) {
                    Log.e("DownloadManager", "Response body is null")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val contentLength = body.contentLength()

                // In this mode the data is written straight into the target file, with no temp
                // copy.
                FileOutputStream(finalFile).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var totalBytesRead = 0L
                        var isFirstChunk = true
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 以文件头判断实际格式，不符时改名后以追加方式继续写入
                            if (isFirstChunk && bytesRead > 16) {
                                val actualFormat = detectAudioFormatFromBytes(buffer, bytesRead)
                                if (actualFormat != detectedFormatFromUrl) {
                                    Log.d("DownloadManager", "Format mismatch detected! URL suggests: $detectedFormatFromUrl, content is: $actualFormat")
                                    val correctedFile = getFinalFileName(File(downloadsDir, "${fileName}.${actualFormat}"))
                                    // The stream is closed before renaming. The loop below reopens
                                    // the renamed file in append mode, so the bytes already
                                    // written are kept and the rest of the same response is added
                                    // after them.
                                    output.close()
                                    if (finalFile.renameTo(correctedFile)) {
                                        Log.d("DownloadManager", "Renamed file to correct format: ${correctedFile.name}")
                                        finalFile = correctedFile
                                        FileOutputStream(finalFile, true).use { appendOutput ->
                                            while (true) {
                                                val appendBytesRead = input.read(buffer)
                                                if (appendBytesRead == -1) break
                                                appendOutput.write(buffer, 0, appendBytesRead)
                                                totalBytesRead += appendBytesRead
                                                val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                                                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                                                notifyProgressUpdated(song.rid, quality.quality, progress)
                                                if (!currentCoroutineContext().isActive) {
                                                    finalFile.delete()
                                                    return@withContext
                                                }
                                            }
                                        }
                                        // The append loop has already drained the response, so
                                        // this leaves the outer loop as well.
                                        break
                                    }
                                }
                                isFirstChunk = false
                            }

                            val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                            // Unlike the SAF path, this path reports progress after every chunk.
                            updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                            notifyProgressUpdated(song.rid, quality.quality, progress)

                            // On cancellation the partial target file is deleted and no status is
                            // written.
                            if (!currentCoroutineContext().isActive) {
                                finalFile.delete()
                                return@withContext
                            }
                        }
                    }
                }

                Log.d("DownloadManager", "Download completed: ${finalFile.absolutePath}")
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.COMPLETED, 100, finalFile.absolutePath)

                // Save lyrics
                if (settingsManager.prefs.getBoolean("download_lyrics", true)) {
                    saveLyricsToFile(songForTags, finalFile.parentFile!!, settingsManager)
                }

                // Save album art
                if (settingsManager.prefs.getBoolean("download_album_art", false) && !song.pic.isNullOrEmpty()) {
                    downloadAlbumArtFile(context, downloadItem, settingsManager, finalFile.parentFile!!)
                }

                // Embed metadata
                try {
                    val cache = CacheManager(context)
                    val localSong = LocalSong(
                        song.rid.hashCode().toLong(),
                        song.name,
                        song.artist,
                        song.album ?: "",
                        song.parseDurationToMillis(),
                        finalFile.absolutePath,
                        finalFile.length(),
                        "本地",
                        Uri.fromFile(finalFile),
                        OnlineMetadata(song.pic, song.lyrics)
                    )
                    MetadataEmbedder.embedMetadata(cache, song, localSong, finalFile)
                    Log.d("DownloadManager", "已尝试嵌入元数据到下载文件: ${finalFile.absolutePath}")
                } catch (e: Exception) {
                    Log.w("DownloadManager", "下载后嵌入元数据失败: ${finalFile.absolutePath}", e)
                }
            }
        } catch (e: Exception) {
            Log.e("DownloadManager", "Download exception for ${song.name}", e)
            updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
        }
    }
}
