package music.repository

import com.google.gson.Gson
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Holds one OkHttp client and one Gson instance per repository. Every suspend method switches to
 * Dispatchers.IO, so callers may invoke them from the main thread.
 */
class SongRepository {

    /**
     * Connect, read and write each have a 30-second limit, so a stalled request fails instead of
     * hanging indefinitely.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()

    suspend fun getSongDetail(song: OnlineSong): Result<OnlineSong?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    suspend fun searchSongs(keyword: String, platform: String, page: Int, limit: Int): Result<List<OnlineSong>?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    suspend fun getSongUrl(song: OnlineSong, quality: String): Result<String?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    suspend fun searchForPlayer(keyword: String, platform: String, page: Int, limit: Int): Result<List<OnlineSong>?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    private suspend fun findSong(keyword: String, platform: String): Result<OnlineSong?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    private suspend fun fetchDownloadUrl(song: OnlineSong): Result<String?> = withContext(Dispatchers.IO) {
        Result.success(null)
    }

    // Maps a quality label or code to the code the platform expects; unknown values pass through unchanged.
    private fun normalizeQuality(platform: String, quality: String): String {
        // Matching uses the lowercased input, but an unmatched value keeps its original case. For
        // example, "FLAC" on "qq" becomes "flac", while "HQ" stays "HQ".
        return when (platform) {
            "wy" -> when (quality.lowercase()) {
                "标准", "standard" -> "standard"
                "较高", "higher" -> "higher"
                "极高", "exhigh" -> "exhigh"
                "无损", "lossless" -> "lossless"
                "hi-res", "hires" -> "hires"
                else -> quality
            }

            "qq" -> when (quality.lowercase()) {
                "标准", "128" -> "128"
                "高品质", "320" -> "320"
                "无损", "lossless", "flac" -> "flac"
                "hi-res", "hires" -> "hires"
                else -> quality
            }

            "mg" -> when (quality.lowercase()) {
                "标准", "standard" -> "standard"
                "高品", "high" -> "high"
                "超高", "exhigh" -> "exhigh"
                else -> quality
            }

            "kw" -> when (quality.lowercase()) {
                "标准", "128" -> "128"
                "高品", "320" -> "320"
                "无损", "lossless" -> "lossless"
                else -> quality
            }

            "kg" -> when (quality.lowercase()) {
                "标准", "128" -> "128"
                "320" -> "320"
                "高品质", "sq" -> "sq"
                "无损", "lossless" -> "lossless"
                else -> quality
            }

            else -> quality
        }
    }

    /**
     * Options are listed in order of rising approximate bitrate. Each third field is a code that
     * normalizeQuality maps to itself, so it can be passed on unchanged. Display labels such as
     * "HQ" or "SQ" are not accepted aliases, so pass the code rather than the label. Unknown
     * platforms get the 128/320/lossless set.
     */
    private fun getQualityOptions(platform: String): List<QualityInfo> {
        return when (platform) {
            "wy" -> listOf(
                QualityInfo("标准", "约128K", "standard"),
                QualityInfo("较高", "约192K", "higher"),
                QualityInfo("极高", "约320K", "exhigh"),
                QualityInfo("无损", "约1000K", "lossless"),
                QualityInfo("Hi-Res", "约2000K", "hires")
            )
            "qq" -> listOf(
                QualityInfo("标准", "约128K", "128"),
                QualityInfo("HQ", "约320K", "320"),
                QualityInfo("SQ", "约1000K", "flac"),
                QualityInfo("Hi-Res", "约2000K", "hires")
            )
            "mg" -> listOf(
                QualityInfo("标准", "约128K", "standard"),
                QualityInfo("高品", "约320K", "high"),
                QualityInfo("超高", "约1000K", "exhigh")
            )
            "kw" -> listOf(
                QualityInfo("标准", "约128K", "128"),
                QualityInfo("高品", "约320K", "320"),
                QualityInfo("无损", "约1000K", "lossless")
            )
            "kg" -> listOf(
                QualityInfo("标准", "约128K", "128"),
                QualityInfo("HQ", "约320K", "320"),
                QualityInfo("SQ", "约1000K", "sq"),
                QualityInfo("无损", "约1000K", "lossless")
            )
            else -> listOf(
                QualityInfo("标准", "约128K", "128"),
                QualityInfo("高品", "约320K", "320"),
                QualityInfo("无损", "约1000K", "lossless")
            )
        }
    }
}
