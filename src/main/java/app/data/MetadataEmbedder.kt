/*
 * Adds tags to a file that is already cached. run() logs the detected audio format, then tries
 * FFmpeg-based embedding on the IO dispatcher. Only if that returns false does it fall back to
 * JAudioTagger. Exceptions are caught and logged, and the companion function builds an embedder
 * and runs it in one call.
 */
package app.data

import android.util.Log
import music.cache.MusicCacheManager
import music.cache.detectAudioFormat
import music.cache.embedWithFfmpeg
import music.cache.embedWithJAudioTagger
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 缓存文件的元数据嵌入：优先 FFmpeg，失败回退 JAudioTagger
 *
 * @param cacheManager 缓存管理器
 * @param onlineSong 当前在线歌曲详情（用于补全标签）
 * @param localSong 对应的本地歌曲对象
 * @param cacheFile 需要处理的缓存文件
 */
class MetadataEmbedder(
    private val cacheManager: MusicCacheManager,
    private val onlineSong: OnlineSong,
    private val localSong: LocalSong,
    private val cacheFile: File,
) {

    /**
     * 执行元数据嵌入流程：优先 FFmpeg，失败回落 JAudioTagger；出错时返回 Log.e 的结果
     */
    suspend fun run(): Any {
        try {
            // The detected format is only used for the log line; it does not choose the embedder.
            val actualFormat = MusicCacheManager.detectAudioFormat(cacheManager, cacheFile)
            Log.d(
                "MusicCacheManager",
                "【格式检测】文件: ${cacheFile.name}, 扩展名: ${cacheFile.extension}, 实际格式: $actualFormat"
            )

            val success = withContext(Dispatchers.IO) {
                MusicCacheManager.embedWithFfmpeg(cacheManager, onlineSong, localSong, cacheFile)
            }
            // On FFmpeg success JAudioTagger is never attempted.
            if (success) return Unit

            Log.d("MusicCacheManager", "FFmpeg嵌入失败，回退到JAudioTagger")
            withContext(Dispatchers.IO) {
                MusicCacheManager.embedWithJAudioTagger(cacheManager, onlineSong, localSong, cacheFile)
            }
            // The fallback's outcome is not checked; run() returns Unit either way.
            return Unit
        } catch (e: Exception) {
            // If FFmpeg throws rather than returning false, control lands here and the
            // JAudioTagger fallback is skipped.
            return Log.e("MusicCacheManager", "嵌入元数据失败: ${cacheFile.absolutePath}", e)
        }
    }

    companion object {
        /**
         * 下载文件的元数据嵌入（与 run() 相同的流程）
         */
        @JvmStatic
        suspend fun embedMetadata(cacheManager: MusicCacheManager, onlineSong: OnlineSong, localSong: LocalSong, file: File): Any =
            MetadataEmbedder(cacheManager, onlineSong, localSong, file).run()
    }
}
