/*
 * Finds a cover bitmap for one audio URI by trying sources in a fixed order and returning the
 * first that decodes. The order is the shared ArtworkCache map, then an image with the same name
 * beside a local file, then the first picture in the file's tag read with JAudioTagger, then the
 * embedded picture from MediaMetadataRetriever for file and content URIs. Each newly decoded
 * bitmap is put into ArtworkCache, so the next call for the same URI string returns it at once.
 * Every failure is logged and ends in null, not an exception.
 */
package app.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.File
import org.jaudiotagger.audio.AudioFileIO

/**
 * 封面提取器
 * 提取专辑封面
 */
class AlbumArtExtractor(
    private val uri: Uri,
    private val contextHolder: ExtractorContext,
) {
    /**
     * Returns null for temp, empty or blank URIs, and for http, https or other schemes that reach
     * the retriever step. The outer catch turns any exception into null, including the one a file
     * URI without a path raises at the File call.
     */
    fun extract(): Bitmap? {
        return try {
            val scheme = uri.scheme?.lowercase()
            if (scheme == "temp" || (uri.toString().startsWith("temp://online/"))) {
                Log.w("MediaMetadataExtractor", "Unsupported URI scheme: $scheme")
                return null
            }
            if (uri == Uri.EMPTY) {
                Log.w("MediaMetadataExtractor", "Invalid URI for album art extraction: $uri")
                return null
            }
            if (uri.toString().isBlank()) {
                Log.w("MediaMetadataExtractor", "Invalid URI for album art extraction: $uri")
                return null
            }

            // 尝试从内存缓存读取封面
            val cachedAlbumArt = try {
                // The cache is keyed by the full URI string. A recycled bitmap can no longer be
                // drawn, so it is removed from the map and treated as a miss. Any error while
                // reading the map also counts as a miss.
                val cached = ArtworkCache.bitmaps[uri.toString()]
                if (cached != null && !cached.isRecycled) cached else {
                    ArtworkCache.bitmaps.remove(uri.toString())
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (cachedAlbumArt != null) {
                return cachedAlbumArt
            }

            // 如果是本地文件，先尝试读取同名旁路封面文件
            if (uri.scheme == "file") {
                val file = File(uri.path!!)
                val base = file.nameWithoutExtension
                val parent = file.parentFile
                // Example: for /music/a.flac the candidates are /music/a.jpg, a.png, a.webp and
                // a.gif, checked in that order, and the first one that exists is decoded.
                val exts = listOf(".jpg", ".png", ".webp", ".gif")
                val artFileCandidates = exts.map { ext -> File(parent, base + ext) }
                val artFile = artFileCandidates.firstOrNull { it.exists() }

                if (artFile != null) {
                    try {
                        val bitmap = BitmapFactory.decodeFile(artFile.absolutePath)
                        if (bitmap != null && !bitmap.isRecycled) {
                            ArtworkCache.cacheBitmap(uri, bitmap)
                            Log.d("MediaMetadataExtractor", "Album art loaded from sidecar file.")
                            return bitmap
                        }
                    } catch (sidecarEx: Exception) {
                        Log.w("MediaMetadataExtractor", "Failed to load sidecar album art", sidecarEx)
                    }
                }

                // Sidecar 不存在或加载失败，尝试使用 JAudioTagger 读取元数据封面
                try {
                    val audioFile = AudioFileIO.read(file)
                    val tag = audioFile.tag
                    if (tag != null) {
                        val artworkList = tag.getArtworkList()
                        if (!artworkList.isEmpty()) {
                            // Only the first artwork entry is used. An empty byte array, or data
                            // BitmapFactory cannot decode, falls through to the retriever.
                            val artwork = artworkList[0]
                            val artworkData = artwork.getBinaryData()
                            if (artworkData != null && artworkData.size > 0) {
                                val bitmap = BitmapFactory.decodeByteArray(artworkData, 0, artworkData.size)
                                if (bitmap != null && !bitmap.isRecycled) {
                                    ArtworkCache.cacheBitmap(uri, bitmap)
                                    Log.d("MediaMetadataExtractor", "Album art extracted with JAudioTagger: ${artworkData.size} bytes")
                                    return bitmap
                                }
                            }
                        }
                    }
                } catch (jaudErr: Exception) {
                    Log.w("MediaMetadataExtractor", "JAudioTagger failed to read album art from ${file.path}", jaudErr)
                }
            }

            // 本地及其他格式仍使用原生 MediaMetadataRetriever
            val retriever = MediaMetadataRetriever()
            // The retriever is released in finally on every path, including the early null returns
            // inside the when below, so its native resources are freed.
            val albumArt: ByteArray? = try {
            
            when (uri.scheme) {
                "content" -> {
                    // content:// URI - 使用 ContentResolver
                    val contentResolver = contextHolder.context.contentResolver
                    // If openFileDescriptor returns null, no data source is set before
                    // embeddedPicture is read. The descriptor is closed by use once setDataSource
                    // has taken it.
                    contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                        retriever.setDataSource(fd.fileDescriptor)
                    }
                }
                "file" -> {
                    // file:// URI - 使用文件路径
                    val filePath = uri.path
                    if (filePath != null && filePath.isNotEmpty()) {
                        retriever.setDataSource(filePath)
                    } else {
                        Log.w("MediaMetadataExtractor", "Empty file path for URI: $uri")
                        return null
                    }
                }
                "http", "https" -> {
                    // 在线URL - 不提取在线封面
                    Log.d("MediaMetadataExtractor", "Skipping MediaMetadataRetriever for online URL: $uri")
                    return null
                }
                else -> {
                    Log.w("MediaMetadataExtractor", "Unsupported URI scheme: ${uri.scheme}")
                    return null
                }
            }
            
                retriever.embeddedPicture
            } finally {
                retriever.release()
            }
            
            // A null picture or bytes that do not decode leave the method at the final null.
            if (albumArt != null) {
                val bitmap = BitmapFactory.decodeByteArray(albumArt, 0, albumArt.size)
                if (bitmap != null && !bitmap.isRecycled) {
                    ArtworkCache.cacheBitmap(uri, bitmap)
                    Log.d("MediaMetadataExtractor", "Album art extracted with MediaMetadataRetriever: ${albumArt.size} bytes")
                    return bitmap
                }
            }
            
            null
        } catch (e: Exception) {
            Log.e("MediaMetadataExtractor", "Failed to extract album art from $uri", e)
            null
        }
    }
}
