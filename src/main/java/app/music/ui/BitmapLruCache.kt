/*
 * Caches bitmaps by string key, weighing each entry in kilobytes so maxSize is a kilobyte budget.
 */
package app.music.ui

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(
    maxSize: Int,
    private val sizeMode: Int
) : LruCache<String, Bitmap>(maxSize) {

    override fun sizeOf(key: String, value: Bitmap): Int {
        // Nonzero sizeMode weighs by allocationByteCount, which can exceed byteCount for a reused
        // bitmap; integer division makes a 1000-byte bitmap weigh 0.
        return if (sizeMode != 0) value.allocationByteCount / 1024 else value.byteCount / 1024
    }
}
