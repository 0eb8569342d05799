/*
 * Reads an audio item's length and byte size for a content URI and returns them as (duration,
 * size). Each lookup runs inside runCatching, so a failing query or retriever leaves its value at
 * zero instead of throwing.
 */
package app.common

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore

/**
 * 查询音频的时长（毫秒）与文件大小（字节）：先读 MediaStore 的 DURATION / SIZE，
 * 时长仍为 0 时再用 MediaMetadataRetriever 直接读取。查不到的值为 0。
 */
fun queryMediaMetadata(context: Context, uri: Uri): Pair<Long, Long> {
    var duration = 0L
    var size = 0L
    runCatching {
        context.contentResolver.query(
            uri,
            arrayOf(MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                duration = cursor.getLong(0)
                size = cursor.getLong(1)
            }
        }
    }
    // A negative column value also triggers the retriever; size is never re-read here, so it can
    // stay 0.
    if (duration <= 0L) {
        runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        }
    }
    return Pair(duration, size)
}
