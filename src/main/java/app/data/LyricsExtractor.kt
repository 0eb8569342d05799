/*
 * Looks up lyrics text for one audio URI. It first tries a JSON sidecar next to a local file, then
 * the LYRICS field of the tag read with JAudioTagger. A content URI is first copied into a
 * temporary file in the app cache directory, because JAudioTagger reads from a File, and that copy
 * is deleted after the tag read. The closing MediaMetadataRetriever pass only opens and releases
 * the source and never yields lyrics, so reaching it means the result is null.
 */
package app.data

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * 歌词提取器
 * 提取歌词文字
 */
class LyricsExtractor(
    private val uri: Uri,
    private val contextHolder: ExtractorContext,
) {
    fun extract(): String? {
        // Firstly check whether it's a temp or online URI
        val scheme = uri.scheme?.lowercase()
        if (scheme == "temp" || (uri.toString().startsWith("temp://online/"))) {
            Log.w("MediaMetadataExtractor", "Unsupported URI scheme: $scheme")
            return null
        }
        
        // ─── 优先检查同名 .metadata 文件 ───
        if (uri.scheme == "file") {
            val file = File(uri.path!!)
            val dir = file.parent
            val base = file.nameWithoutExtension
            // Example: for /music/a.flac the sidecar is /music/a.metadata, a JSON object whose
            // lyrics value is returned when it is not empty. A missing key, an empty value or JSON
            // that cannot be parsed falls through to the tag.
            val metadataFile = File(dir, "$base.metadata")
            if (metadataFile.exists()) {
                try {
                    val text = metadataFile.readText()
                    val gson = Gson()
                    @Suppress("UNCHECKED_CAST")
                    val map = gson.fromJson(text, Map::class.java) as Map<String, String>
                    val lyrics = map["lyrics"]
                    if (!lyrics.isNullOrEmpty()) {
                        Log.d("MediaMetadataExtractor", "Lyrics extracted from sidecar file.")
                        return lyrics
                    }
                } catch (e: Exception) {
                    Log.w("MediaMetadataExtractor", "Failed to read sidecar metadata", e)
                }
            }
        }

        val context = contextHolder.context

        // 准备文件对象（用于 JAudioTagger）
        var tempFile: File? = null
        if (uri.scheme == "file") {
            tempFile = uri.path?.let { File(it) }
        } else if (uri.scheme == "content") {
            try {
                // The extension only names the temp file so JAudioTagger can pick a reader by its
                // suffix. The match ignores case, so a path ending in .FLAC gives .flac, and any
                // path that matches none of these gets .mp3.
                val extension = when {
                    uri.path?.endsWith(".mp3", true) == true -> ".mp3"
                    uri.path?.endsWith(".aac", true) == true -> ".aac"
                    uri.path?.endsWith(".m4a", true) == true -> ".m4a"
                    uri.path?.endsWith(".flac", true) == true -> ".flac"
                    uri.path?.endsWith(".ogg", true) == true -> ".ogg"
                    uri.path?.endsWith(".wav", true) == true -> ".wav"
                    else -> ".mp3" // default fallback
                }

                val createdTempFile = File.createTempFile("metadata_temp", extension, context.cacheDir)
                tempFile = createdTempFile
                context.contentResolver.openInputStream(uri)?.use { input ->
                    createdTempFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (ex: java.lang.Exception) {
                Log.e("MediaMetadataExtractor", "Failed to create temp file from content URI", ex)
                // A partly created copy is deleted and tempFile is cleared, so the tag step below
                // is skipped.
                tempFile?.delete()
                tempFile = null
            }
        }
        
        // 尝试用 JAudioTagger 读取歌词
        if (tempFile != null && tempFile.exists()) {
            try {
                val audioFile = AudioFileIO.read(tempFile)
                val tag = audioFile.tag
                if (tag != null) {
                    val lyrics = tag.getFirst(FieldKey.LYRICS)
                    if (!lyrics.isNullOrEmpty()) {
                        Log.d("MediaMetadataExtractor", "Lyrics extracted with JAudioTagger.")
                        return lyrics
                    }
                }
            } catch (ex: Exception) {
                Log.w("MediaMetadataExtractor", "JAudioTagger failed to read lyrics from ${tempFile.path}", ex)
            } finally {
                // Clean up temp file if created from content URI
                if (uri.scheme == "content") {
                    // Only the copy made for a content URI is deleted. For a file URI, tempFile is
                    // the original audio file, which must be kept.
                    tempFile.delete()
                }
            }
        }

        // 兜底使用原生 MediaMetadataRetriever（不读取歌词）
        try {
            val retriever = android.media.MediaMetadataRetriever()
            try {
                // A failure to open the source is only logged. Either way the method ends with
                // null.
                retriever.setDataSource(context, uri)
            } finally {
                retriever.release()
            }
            Log.d("MediaMetadataExtractor", "MediaMetadataRetriever completed (no lyrics support)")
        } catch (ex: java.lang.Exception) {
            Log.e("MediaMetadataExtractor", "MediaMetadataRetriever failed for $uri", ex)
        }
        
        return null
    }
}
