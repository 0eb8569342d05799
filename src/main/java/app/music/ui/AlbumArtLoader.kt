/*
 * Finds album art for one recently played entry: a shared cache is checked first, then the
 * extractor is asked on the IO dispatcher, and for a plain local file the first artwork in its
 * audio tags is decoded at reduced size. Each bitmap found is cached under one key, and online
 * entries, unreadable paths and exceptions all yield null.
 */
package app.music.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.data.ExtractorContext
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumArtLoader(private val context: Context, private val entry: RecentPlayEntry) {
    suspend fun load(): Bitmap? {
        try {
            if (entry.isOnline) return null
            val isContentUri = entry.filePath.startsWith("content://")
            val isFileUri = entry.filePath.startsWith("file://")
            // Only a plain path to an existing file is read directly
            val file = if (isContentUri || isFileUri) null else java.io.File(entry.filePath).takeIf { it.exists() }

            // Appending the file's last-modified time makes an edited file miss its old cache
            // entry, e.g. /music/a.mp3 modified at 1234 gives the key /music/a.mp3_1234; URI
            // entries are keyed by their string alone.
            val cacheKey: String = buildString {
                append(entry.filePath)
                if (file != null) append("_" + file.lastModified())
            }
            CacheHolder.cache.get(cacheKey)?.let { return it }

            val extractorContext = ExtractorContext(context)
            val filePath = if (isContentUri || isFileUri) {
                android.net.Uri.parse(entry.filePath)
            } else if (file != null) {
                android.net.Uri.fromFile(file)
            } else {
                // A plain path whose file does not exist can be read neither by the extractor nor
                // from its tags.
                return null
            }
            val artwork = withContext(Dispatchers.IO) {
                extractorContext.extractAlbumArt(filePath)
            }
            artwork?.let {
                CacheHolder.cache.put(cacheKey, it)
                return it
            }
            // The tag fallback needs a java.io.File, so content and file URI entries stop here.
            if (file == null) return null

            // Fall back to the artwork embedded in the audio tags
            return runCatching {
                val audioFile = org.jaudiotagger.audio.AudioFileIO.read(file)
                val tag = audioFile.tag
                val artworkData = tag?.firstArtwork?.binaryData

                if (artworkData != null) {
                    decodeSampled(artworkData)?.also {
                        CacheHolder.cache.put(cacheKey, it)
                    }
                } else null
            }.getOrNull()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Decodes in two passes: the first reads only the bounds, then the sample size doubles until
     * width and height both fit within 512 pixels, e.g. 2000x1500 tries 1, 2 and 4 and decodes at
     * 500x375; if the bounds cannot be read the sizes stay negative and the sample size stays 1.
     */
    private fun decodeSampled(data: ByteArray): android.graphics.Bitmap? {
        return try {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            val w = opts.outWidth
            val h = opts.outHeight
            val maxSize = 512
            var sampleSize = 1
            while (w / sampleSize > maxSize || h / sampleSize > maxSize) {
                sampleSize *= 2
            }
            opts.inJustDecodeBounds = false
            opts.inSampleSize = sampleSize
            BitmapFactory.decodeByteArray(data, 0, data.size, opts)
        } catch (e: Exception) {
            null
        }
    }
}
