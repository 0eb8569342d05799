/*
 * Downloads run on the IO dispatcher and report progress after every chunk. Any exception is
 * logged and turned into false rather than thrown.
 */
package music.cache

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads a song into the cache: to a temporary file first, renamed to `<cacheKey>.<extension>` when complete. */
class MusicNetworkCache {
    suspend fun downloadSongToCache(songUrl: String, cacheKey: String, extension: String, cacheDir: File,
                                    onProgress: (Long, Long?) -> Unit): Boolean = withContext(Dispatchers.IO) {
        val target = File(cacheDir, "$cacheKey.$extension")
        val temp = File(cacheDir, "$cacheKey.$extension.download")
        try {
            val connection = URL(songUrl).openConnection()
            // A missing length (-1) or 0 becomes null, so onProgress then receives null as its
            // total.
            val total = connection.contentLengthLong.takeIf { it > 0 }
            connection.getInputStream().use { input ->
                FileOutputStream(temp).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var downloaded = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        onProgress(downloaded, total)
                    }
                }
            }
            // True only for a non-empty body that was renamed; an empty body or a failed rename
            // gives false.
            temp.length() > 0 && temp.renameTo(target)
        } catch (e: Exception) {
            Log.e("MusicCacheManager", "Download to cache failed: $cacheKey", e)
            false
        } finally {
            // Runs on every path. After a rename the temporary file is already gone; otherwise
            // this removes the partial .download file.
            temp.delete()
        }
    }
}
