/*
 * Keeps album-art bitmaps in a process-wide LRU cache keyed by the Uri's string form, skipping
 * recycled or oversized bitmaps and ignoring any exception raised while storing.
 */
package app.data

import android.graphics.Bitmap
import android.net.Uri
import app.music.ui.BitmapLruCache

/**
 * 专辑封面图片缓存
 */
object ArtworkCache {

    // LRU 缓存
    val bitmaps = BitmapLruCache(30, 1)
    fun cacheBitmap(uri: Uri, bitmap: Bitmap) {
        try {
            if (bitmap.isRecycled) return
            // 限制单张 bitmap 大小 (~2MB)
            if (bitmap.allocationByteCount >= 2 * 1024 * 1024) return
            bitmaps.put(uri.toString(), bitmap)
        } catch (e: Exception) {
            // 缓存失败时忽略
        }
    }
}
