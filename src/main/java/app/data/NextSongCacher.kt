/*
 * Starts background downloads into the music cache for up to three songs after startIndex in the
 * playlist. A song qualifies only if it has an entry in onlineSongs, its format is 在线, and no
 * cached file exists for its cache key under any of seven audio extensions. Each download runs as
 * a Deferred in the cache manager's scope and is registered in its cache queue under the cache
 * key, so a key already in the queue is not started twice. cacheNextSongs returns once the jobs
 * are launched, without waiting for them.
 */
package app.data

import android.util.Log
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import kotlinx.coroutines.async

/**
 * 下一首歌曲缓存器
 */
class NextSongCacher(
    private val cacheManager: music.cache.MusicCacheManager,
    private val songs: kotlin.collections.List<com.daldafen.emo.ui.screen.LocalSong>,
    private val startIndex: kotlin.Int,
    private val onlineSongs: kotlin.collections.LinkedHashMap<kotlin.Long, OnlineSong>,
) {
    suspend fun cacheNextSongs() {
        val songsToCache = mutableListOf<Pair<LocalSong, Int>>()

        // Example: with startIndex 5 and 7 songs, index 6 is taken while 7 and 8 are past the end,
        // so one song is queued.
        for (i in 1..3) {
            val targetIndex = startIndex + i
            if (targetIndex < songs.size) {
                val song = songs[targetIndex]
                songsToCache.add(Pair(song, targetIndex))
            }
        }

        Log.d("MusicCacheManager", "Found ${songsToCache.size} songs to cache")

        songsToCache.forEach { (song, index) ->
            val onlineSong = onlineSongs[song.id]
            if (onlineSong != null) {
                val needCache = if (song.format == "在线") {
                    val cacheFile = File(cacheManager.getCacheDir(), "${app.data.MusicCacheManager.cacheKeyFor(song)}.mp3")
                    val baseName = music.cache.MusicCacheManager.cacheKeyFor(song)
                    val cacheDir = cacheManager.getCacheDir()
                    // 任一支持的扩展名已有缓存文件即视为已缓存
                    !listOf("mp3", "aac", "m4a", "flac", "ogg", "wav", "wma").any { ext ->
                        File(cacheDir, "$baseName.$ext").exists()
                    }
                } else {
                    false
                }

                if (needCache) {
                    val cacheKey = music.cache.MusicCacheManager.cacheKeyFor(song)
                    if (cacheManager.getCacheQueue().containsKey(cacheKey)) {
                        Log.d("MusicCacheManager", "Song ${song.title} is already being cached")
                        return@forEach
                    }
                    // The finally below removes the key on every exit, so the song can be queued
                    // again later. This includes a null playable URL, a missing network cache and
                    // an exception.
                    cacheManager.getCacheQueue()[cacheKey] = cacheManager.getCacheScope().async {
                        try {
                            val urlExtractor = app.data.MediaMetadataExtractor(cacheManager.getContext())
                            val audioUrl = urlExtractor.getPlayableUrl(song, onlineSong) ?: return@async
                            
                            // The download is always written with the mp3 extension, whatever the
                            // source format. The existence check above still accepts a file under
                            // any of the seven extensions.
                            val cacheFile = File(cacheManager.getCacheDir(), "$cacheKey.mp3")
                            cacheFile.parentFile?.mkdirs()
                            
                            Log.d("MusicCacheManager", "Downloading ${song.title} to cache: $cacheKey")
                            android.util.Log.d("MusicCacheManager", "Audio URL: ${audioUrl.take(100)}...")
                            
                            // Example of the throttle: the first callback logs because
                            // lastProgressLogTime starts at 0, and later callbacks log only once
                            // 5000 ms have passed. A progress of 512 of 2048 bytes prints 25%, and
                            // an unknown or zero total prints 0%.
                            var lastProgressLogTime = 0L
                            // Outside debug mode no progress callback is built, and a lambda that
                            // does nothing is passed instead.
                            val progressCb: ((kotlin.Long, kotlin.Long?) -> Unit)? = if (cacheManager.isDebugMode()) {
                                { downloaded, total ->
                                    val currentTime = System.currentTimeMillis()
                                    if (currentTime - lastProgressLogTime >= 5000) {
                                        var percentage: Int
                                        if (total != null && total > 0L) {
                                            percentage = (downloaded * 100 / total).toInt()
                                        } else {
                                            percentage = 0
                                        }
                                        android.util.Log.d("MusicCacheManager", "Download progress for ${song.title}: $downloaded/${total ?: "?"} bytes ($percentage%)")
                                        lastProgressLogTime = currentTime
                                    }
                                }
                            } else null
                            
                            val netCache = cacheManager.getNetworkCache()
                            if (netCache != null) {
                                val success = netCache.downloadSongToCache(
                                    songUrl = audioUrl,
                                    cacheKey = cacheKey,
                                    extension = "mp3",
                                    cacheDir = cacheManager.getCacheDir(),
                                    onProgress = progressCb ?: { _: kotlin.Long, _: kotlin.Long? -> }
                                )
                                
                                if (success) {
                                    Log.d("MusicCacheManager", "Successfully cached ${song.title}")
                                    // Cleanup runs only after a successful download, when the
                                    // cache has just grown.
                                    cacheManager.cleanupCacheIfNeeded()
                                } else {
                                    Log.w("MusicCacheManager", "Failed to cache ${song.title}")
                                }
                            }
                            
                        } catch (e: Exception) {
                            Log.e("MusicCacheManager", "Failed to cache ${song.title}", e)
                            if (cacheManager.isDebugMode()) {
                                android.util.Log.e("MusicCacheManager", "╔═══ System Detail Error for ${song.title} ══")
                                android.util.Log.e("MusicCacheManager", "║  Message: ${e.message ?: "Unknown error"}")
                                android.util.Log.e("MusicCacheManager", "║  Type: ${e.javaClass.simpleName}")
                                android.util.Log.e("MusicCacheManager", "╚═══════════════════════════════")
                            }
                        } finally {
                            cacheManager.getCacheQueue().remove(cacheKey)
                        }
                    }
                }
            }
        }
    }
}
