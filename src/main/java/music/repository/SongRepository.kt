/*
 * Runs the app's online music requests: song parsing, playlist pages and per-platform quality
 * choices. A repository creates one OkHttp client with 30-second connect, read and write timeouts
 * and one Gson instance, and reuses both for its requests. parseSong and fetchSearchPage build a
 * GET URL and run it blocking inside withContext(Dispatchers.IO). They accept a response only when
 * the HTTP status is successful, the body is non-empty and the JSON code is 200, and they turn
 * every exception into a logged Result.failure. Quality strings pass through normalizeQuality
 * before they reach the song API.
 */
package music.repository

import android.util.Base64
import android.util.Log
import app.ui.screen.MusicScreens
import com.google.gson.Gson
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.ParsedSongData
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.data.model.SongParseResponse
import com.daldafen.emo.data.repository.PlaylistDetailResponse
import com.daldafen.emo.data.repository.PlaylistInfo
import com.daldafen.emo.data.repository.PlaylistPaginationResult
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SongRepository {

    /**
     * This is internal rather than private so other classes in the module can send requests over
     * the same client and its connection pool.
     */
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
    internal val gson = Gson()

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

    internal suspend fun fetchDownloadUrl(song: OnlineSong): Result<OnlineSong> = withContext(Dispatchers.IO) {
        fetchAlternatePlatformSong(song)
    }

    // The names the screens and workers call; each hands on to the request that does the work, on Dispatchers.IO.
    suspend fun fetchLyrics(song: OnlineSong, quality: String): Result<OnlineSong> =
        withContext(Dispatchers.IO) { parseSongForPlay(song, quality) }

    suspend fun fetchPlayUrl(song: OnlineSong, quality: String): Result<OnlineSong> =
        withContext(Dispatchers.IO) { parseSongForPlay(song, quality) }

    suspend fun fetchPlayableSong(song: OnlineSong, quality: String): Result<OnlineSong> =
        withContext(Dispatchers.IO) { parseSongForPlay(song, quality) }

    // The qualities offered for the song's platform (unknown platforms get the kw set).
    fun fetchPlayUrl(song: OnlineSong): Result<List<QualityInfo>> = Result.success(getQualityOptions(song.platform ?: "kw"))

    /**
     * The arguments are handed on platform first, then name, which is the reverse of this method's
     * own parameter order.
     */
    suspend fun fetchSongUrl(name: String, platform: String): Result<List<OnlineSong>> =
        withContext(Dispatchers.IO) { searchMusicForPlatform(platform, name) }

    /**
     * The same order swap applies here: platform, then keyword, page and limit.
     */
    suspend fun fetchPlaylistPage(keyword: String, platform: String, page: Int, limit: Int): Result<List<OnlineSong>> =
        withContext(Dispatchers.IO) { searchMusic(platform, keyword, page, limit) }

    /**
     * One parse request for a bare id, at one level and without the fallbacks of parseSongForPlay:
     * with no name or artist there is nothing to match on another platform. The same source-rule
     * gate applies.
     */
    suspend fun parseSong(rid: String, platform: String?, quality: String): Result<ParsedSongData> = withContext(Dispatchers.IO) {
        // Without an enabled source rule the call fails at once with a message asking the user to
        // import a source, and no request is sent.
        if (!MusicScreens.hasEnabledSourceRule()) {
            return@withContext Result.failure(Exception("请在我的页面导入音源再解析音乐"))
        }
        try {
            // A null or empty platform becomes "kw". This value sets both the platform parameter
            // and the quality mapping used for level.
            val p = platform?.takeIf { it.isNotEmpty() } ?: "kw"
            // The API base URL is stored reversed and Base64-encoded
            val baseUrl = String(
                Base64.decode("==AcoBnLpBXYv02bj5ie45Wa45mLpBXYv1WZk9yL6MHc0RHa".reversed(), Base64.DEFAULT),
                Charsets.UTF_8
            )
            // For example, p = "qq" with quality "无损" gives level=flac, while an unmapped quality
            // such as "HQ" is sent as written.
            val url = "$baseUrl?platform=$p&action=song&id=$rid&level=${normalizeQuality(p, quality)}&type=json"
            val request = Request.Builder().url(url).header("User-Agent", "Mozilla/5.0").build()
            // use closes the response on every path, including the early return of a failure from
            // inside the block.
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                // A non-2xx status and a missing or empty body both fail, with the HTTP status
                // code in the message.
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    return@withContext Result.failure(Exception("网络请求失败: ${response.code}"))
                }
                val parsed = gson.fromJson(body, SongParseResponse::class.java)
                // The JSON code is checked separately from the HTTP status, and a code of 200
                // without data still counts as an error.
                if (parsed.code == 200 && parsed.data != null) Result.success(parsed.data)
                else Result.failure(Exception("API返回错误: ${parsed.message}"))
            }
        } catch (e: Exception) {
            // Network errors and malformed JSON both arrive here and are returned as a failure,
            // not rethrown.
            Log.e("OnlineMusicRepository", "Exception in parseSong", e)
            Result.failure(e)
        }
    }

    /**
     * This always asks for 30 songs per page and keeps only the songs, dropping the paging flags
     * and the playlist info.
     */
    suspend fun fetchPlaylistSongs(id: String, source: String, page: Int): Result<List<OnlineSong>> =
        fetchSearchPage(id, source, page, 30).map { it.songs }

    /**
     * One page of an online playlist, with its name and cover. There is no total in the answer, so
     * a full page means there may be more.
     */
    suspend fun fetchSearchPage(playlistId: String, source: String, page: Int, limit: Int): Result<PlaylistPaginationResult> = withContext(Dispatchers.IO) {
        try {
            // Only playlistId is URL-encoded; source, page and limit go into the query as given.
            val url = "https://api.playlist.example/api.php?platform=$source&action=category&type=getPlaylistDetail" +
                "&id=${URLEncoder.encode(playlistId, "UTF-8")}&page=$page&limit=$limit"
            val request = Request.Builder().url(url).header("User-Agent", "Mozilla/5.0").build()
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    return@withContext Result.failure(Exception("网络请求失败: ${response.code}"))
                }
                val detail = gson.fromJson(body, PlaylistDetailResponse::class.java)
                val data = detail.data
                // A JSON code other than 200 or a missing data object fails with the API's msg
                // text in the message.
                if (detail.code != 200 || data == null) {
                    return@withContext Result.failure(Exception("API返回错误: ${detail.msg}"))
                }
                // A null musicList becomes an empty list, and every song is copied with platform
                // set to source.
                val songs = data.musicList.orEmpty().map { it.copy(platform = source) }
                // With limit 30, a page of 30 songs gives hasMore true and totalPages page + 1,
                // and a page of 12 gives false and totalPages page. A last page of exactly 30
                // still reports more, and the next call then returns fewer songs or none.
                val hasMore = songs.size >= limit
                Result.success(
                    PlaylistPaginationResult(
                        songs = songs,
                        currentPage = page,
                        totalPages = if (hasMore) page + 1 else page,
                        hasMore = hasMore,
                        playlistInfo = PlaylistInfo(data.name, data.img, data.id)
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("OnlineMusicRepository", "Exception in fetchSearchPage for $source/$playlistId", e)
            Result.failure(e)
        }
    }

    // Maps a quality label or code to the code the platform expects; unknown values pass through unchanged.
    internal fun normalizeQuality(platform: String, quality: String): String {
        // Only quality is lowercased for matching, and the platform match is case-sensitive, so
        // "WY" passes every quality through. An unmatched value comes back in its original case:
        // "Hi-Res" on wy gives "hires", but "HQ" on qq stays "HQ". The same label can map to
        // different codes, e.g. "高品质" is "320" on qq and "sq" on kg.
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
     * Options are listed in order of rising approximate bitrate. Each entry below is written as
     * (label, bitrate, code); the options hand on the code as their quality (the level sent to the
     * song API: labels such as "HQ" or "SQ" are no aliases of normalizeQuality), the bitrate as
     * their size and the label to show. Unknown platforms get the 128/320/lossless set.
     */
    private fun getQualityOptions(platform: String): List<QualityInfo> {
        // On kg both sq and lossless are listed at about 1000K, so the bitrate only rises up to
        // that pair. Unmapped platforms get the same list as kw.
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
        }.map { QualityInfo(it.size, size = it.url, label = it.quality) }
    }
}
