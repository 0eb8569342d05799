/*
 * Caches one song in the background. It fetches the song's details at quality "320" from the
 * repository and requires a play URL. It then runs CacheSongJob on the IO dispatcher and logs the
 * result. Early returns and exceptions all pass through finally, which removes key from
 * cachingLocks on every exit.
 */
package app.data

import android.util.Log
import music.cache.MusicCacheManager
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongCacheWorker(
    private val song: LocalSong,
    private val index: Int,
    private val cacheManager: MusicCacheManager,
    private val onlineSong: OnlineSong,
    private val key: String
) {
    suspend fun run() {
        try {
            // index is used only in this log line.
            Log.d("MusicCacheManager", "Starting to cache song: ${song.title} (index: $index)")

            // 获取在线歌曲信息
            val parsedResult = cacheManager.songRepository.fetchLyrics(onlineSong, "320")

            // A failed fetch returns early; the finally block still releases the lock.
            if (parsedResult.isFailure) {
                Log.w("MusicCacheManager", "Failed to parse song for caching: ${song.title}, error: ${parsedResult.exceptionOrNull()?.message}")
                return
            }

            // isFailure was false here, so the result is a success; a null value would make !!
            // throw into the catch below.
            val parsedSong = parsedResult.getOrNull()!!
            if (parsedSong.playUrl.isNullOrEmpty()) {
                Log.w("MusicCacheManager", "No play URL for caching: ${song.title}")
                return
            }

            // 下载并缓存音频文件（使用IO线程）
            val success = withContext(Dispatchers.IO) {
                // CacheSongJob catches its own exceptions and reports them as false, so failures
                // usually arrive here as a false result.
                CacheSongJob(cacheManager, song, parsedSong).run()
            }

            if (success) {
                Log.d("MusicCacheManager", "Successfully cached song: ${song.title}")
            } else {
                Log.w("MusicCacheManager", "Failed to cache song: ${song.title}")
            }
        } catch (e: Exception) {
            Log.e("MusicCacheManager", "Exception while caching song: ${song.title}", e)
        } finally {
            // 清除该歌曲的锁
            cacheManager.cachingLocks.remove(key)
        }
    }
}
