package app.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提取器上下文
 * 封装 Context 依赖，提供给各个提取器使用
 */
class ExtractorContext(val context: Context) {
    /** Cover of the audio at uri (cache, sidecar image, tag, MediaMetadataRetriever), read off the main thread. */
    suspend fun extractAlbumArt(uri: Uri): Bitmap? = withContext(Dispatchers.IO) { AlbumArtExtractor(uri, this@ExtractorContext).extract() }

    /** Lyrics of the audio at uri (sidecar .metadata JSON, then the tag), read off the main thread. */
    suspend fun extractLyrics(uri: Uri): String? = withContext(Dispatchers.IO) { LyricsExtractor(uri, this@ExtractorContext).extract() }
}
