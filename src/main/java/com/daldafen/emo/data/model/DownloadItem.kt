/*
 * Immutable record of one song download, holding its chosen quality, source URL, status, progress,
 * local path and any error.
 */
package com.daldafen.emo.data.model

/**
 * fileName is built from the song when not given, so artist "A" and name "B" give "A - B.mp3";
 * copy() keeps the old fileName even when the song changes.
 */
data class DownloadItem(
    val song: OnlineSong,
    val quality: QualityInfo,
    val downloadUrl: String,
    val status: DownloadStatus = DownloadStatus.PENDING,
    val progress: Int = 0,
    val localPath: String? = null,
    val addedTime: Long = System.currentTimeMillis(),
    val fileName: String = "${song.artist} - ${song.name}.mp3",
    val customFileName: String = "",
    val errorMessage: String? = null
)
