package app.data

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.daldafen.emo.data.model.OnlineSong
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.util.concurrent.ConcurrentHashMap
import music.cache.MusicCacheManager
import music.cache.MusicNetworkCache

// The file side of the online-song cache (music.cache.MusicCacheManager) that the caching jobs of
// this package (CacheSongJob, NextSongCacher, SongCacheWorker) use: size limit and trimming, the
// file extension of a play URL, the sidecar metadata of formats that take no tags, the downloader.

/** The cache's limit: 500 MiB; trimming deletes the oldest files until it is under 80% of it. */
const val MAX_CACHE_BYTES = 524288000L

/** The cache directory (the getter of the jobs' `cacheDir`). */
val MusicCacheManager.cacheDir: File get() = getCacheDir()

fun MusicCacheManager.getContext(): Context = context

fun MusicCacheManager.getCacheQueue(): ConcurrentHashMap<String, Deferred<*>> = cacheQueue

fun MusicCacheManager.getCacheScope(): CoroutineScope = scope

fun MusicCacheManager.getNetworkCache(): MusicNetworkCache? = networkCache

/** Progress is logged only in a debuggable build. */
fun MusicCacheManager.isDebugMode(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** Trims the cache when it has grown past its limit. */
fun MusicCacheManager.cleanupCacheIfNeeded() {
    val size = getCacheDir().listFiles()?.sumOf { it.length() } ?: 0L
    if (size > MAX_CACHE_BYTES) {
        MusicCacheManager.trimCache(this)
    }
}

/** Deletes the oldest cache files (by modification time) until the cache is under 80% of its limit. */
fun MusicCacheManager.Companion.trimCache(cacheManager: MusicCacheManager) {
    val files = cacheManager.getCacheDir().listFiles()?.filter { it.isFile }?.toMutableList() ?: return
    @Suppress("UNCHECKED_CAST")
    files.sortWith(FileOrderComparator(1) as Comparator<in File>)
    var size = files.sumOf { it.length() }
    val target = MAX_CACHE_BYTES * 8 / 10
    for (file in files) {
        if (size <= target) break
        val length = file.length()
        if (file.delete()) {
            size -= length
            Log.d("MusicCacheManager", "Trimmed cache file: ${file.name}")
        }
    }
}

/** The audio extension of a play URL's path ("…/a.flac?x=1" gives "flac"); "mp3" when it names none. */
fun MusicCacheManager.Companion.extensionFromUrl(cacheManager: MusicCacheManager, url: String): String {
    val path = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
    val extension = path.substringAfterLast('.', "").lowercase()
    return if (extension in listOf("mp3", "aac", "m4a", "flac", "ogg", "wav", "wma")) extension else "mp3"
}

/** The MIME type of an image from its first bytes (PNG, GIF, WebP); JPEG otherwise. */
fun MusicCacheManager.Companion.detectImageMime(bytes: ByteArray): String {
    fun starts(vararg head: Int) = bytes.size >= head.size && head.indices.all { (bytes[it].toInt() and 0xff) == head[it] }
    return when {
        starts(0x89, 0x50, 0x4e, 0x47) -> "image/png"
        starts(0x47, 0x49, 0x46) -> "image/gif"
        bytes.size >= 12 && starts(0x52, 0x49, 0x46, 0x46) && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "image/webp"
        else -> "image/jpeg"
    }
}

/**
 * For formats that take no tags: `<base>.metadata` beside the audio file, a JSON map with title,
 * artist, album and lyrics (what the lyrics extractor reads back), and the cover as `<base>.jpg`.
 */
fun MusicCacheManager.Companion.writeSidecarMetadata(cacheManager: MusicCacheManager, audioFile: File, song: OnlineSong,
                                                    albumArt: ByteArray?) {
    val base = audioFile.nameWithoutExtension
    val map = linkedMapOf("title" to song.name, "artist" to song.artist, "album" to (song.album ?: ""),
        "lyrics" to (song.lyrics ?: ""))
    File(audioFile.parentFile, "$base.metadata").writeText(Gson().toJson(map))
    if (albumArt != null && albumArt.isNotEmpty()) {
        File(audioFile.parentFile, "$base.jpg").writeBytes(albumArt)
    }
    Log.d("MusicCacheManager", "Wrote sidecar metadata for ${audioFile.name}")
}

