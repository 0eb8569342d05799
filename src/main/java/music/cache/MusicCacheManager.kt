package music.cache

import android.content.Context
import android.net.Uri
import android.util.Log
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The audio cache of online songs: one directory holding `<cacheKey>.<audio ext>`, the sidecar
 * `<cacheKey>.metadata` JSON and `<cacheKey>.<image ext>` cover files, and the background jobs
 * that fill it.
 */
class MusicCacheManager(val context: Context) {
    /** Background caching jobs run here; the view model cancels it when it is cleared. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Running cache jobs by cache key, so one song is never cached twice at once. */
    val cacheQueue = ConcurrentHashMap<String, Deferred<*>>()

    /** Cache keys of the songs SongCacheWorker is caching now; the worker removes its key when done. */
    val cachingLocks = ConcurrentHashMap<String, Boolean>()

    /** Resolves an online song's play URL (and lyrics) before it is cached. */
    val songRepository: SongRepository by lazy { SongRepository() }

    /** Downloads audio files into the cache directory. */
    val networkCache: MusicNetworkCache = MusicNetworkCache()

    fun getCacheDir(): File = File(context.cacheDir, "music_cache").apply { mkdirs() }

    /** The file URL of a cached audio file of the song, or null when none is cached. */
    fun findCachedFileUrl(song: LocalSong): String? {
        val key = cacheKeyFor(song)
        val file = AUDIO_EXTENSIONS.map { File(getCacheDir(), "$key.$it") }.firstOrNull { it.exists() && it.length() > 0 }
        return file?.let { Uri.fromFile(it).toString() }
    }

    fun cachedPlayUrl(song: LocalSong): String? = findCachedFileUrl(song)

    fun cancelAllJobs() {
        cacheQueue.values.forEach { it.cancel() }
        cacheQueue.clear()
        Log.d("MusicCacheManager", "All cache jobs cancelled")
    }

    /** Stops the running cache jobs, so none writes into the directory while it is cleared. */
    fun clearCache() = cancelAllJobs()

    /** Deletes the files of the cache directory (audio, sidecar metadata, covers): ClearMusicCacheCoroutine on IO. */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearDiskCache() =
        withContext(Dispatchers.IO, app.data.ClearMusicCacheCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    companion object {
        private val AUDIO_EXTENSIONS = listOf("mp3", "aac", "m4a", "flac", "ogg", "wav", "wma")

        /** Extensions whose tags JAudioTagger can read and write. */
        private val TAGGABLE_EXTENSIONS = setOf("mp3", "m4a", "flac", "ogg", "wav", "wma")

        /**
         * Online songs are keyed by platform and song id (filePath "online://<rid>"), so the key
         * survives a re-resolved URL; other songs by their id.
         */
        @JvmStatic
        fun cacheKeyFor(song: LocalSong): String {
            val rid = song.filePath.removePrefix("online://")
            val raw = if (song.filePath.startsWith("online://") && rid.isNotEmpty()) {
                "${song.onlineMetadata?.platform ?: "online"}_$rid"
            } else {
                "song_${song.id}"
            }
            return raw.replace(Regex("[^A-Za-z0-9._-]"), "_")
        }

        @JvmStatic
        fun isSupportedAudioExtension(extension: String): Boolean = extension.lowercase() in TAGGABLE_EXTENSIONS
    }
}
