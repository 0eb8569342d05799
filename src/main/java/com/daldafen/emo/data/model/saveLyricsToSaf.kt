/*
 * Writes a song's lyrics as a .lrc document in a SAF directory, named via settings.buildFileName.
 * Missing lyrics produce an empty file rather than being skipped.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.data.DownloadSettings

/**
 * 保存歌词到 SAF
 * @return 成功时返回 Unit，失败时返回 Log.e 的结果
 */
suspend fun saveLyricsToSaf(
    settings: DownloadSettings,
    song: OnlineSong,
    parentDoc: DocumentFile,
    context: Context
): Any = try {
    val fileName = settings.buildFileName(
        song.name,
        song.artist,
        song.album ?: ""
    ) + ".lrc"
    val lyricsContent = song.lyrics ?: ""

    // 添加调试日志
    Log.d(
        "DownloadManager",
        "正在保存歌词到SAF: $fileName, 歌词长度=${lyricsContent.length}"
    )

    // A null createFile result or a null output stream skips writing without error, and the try
    // still evaluates to Unit.
    val lyricsFile = parentDoc.createFile("application/octet-stream", fileName)
    lyricsFile?.let { doc ->
        context.contentResolver.openOutputStream(doc.uri)?.use { output ->
            output.write(lyricsContent.toByteArray())
            output.flush()
        }
        Log.d(
            "DownloadManager",
            "Lyrics saved (SAF): ${doc.uri}, length=${lyricsContent.length}"
        )
    }
    Unit
} catch (e: Exception) {
    Log.e("DownloadManager", "Failed to save lyrics (SAF)", e)
}
