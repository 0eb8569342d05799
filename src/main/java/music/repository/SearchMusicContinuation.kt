/*
 * Runs one paged search against the parse API for a given platform and keyword. It decodes the
 * JSON reply into ApiResponse and returns its songs, each stamped with that platform. Network
 * failures, non-200 API codes and thrown exceptions all come back as Result.failure instead of
 * propagating.
 */
package music.repository

import android.util.Base64
import android.util.Log
import c9.n_2
import com.daldafen.emo.data.model.ApiResponse
import com.daldafen.emo.data.model.OnlineSong
import java.net.URLEncoder

suspend fun SongRepository.searchMusic(
    platform: String,
    keyword: String,
    page: Int,
    limit: Int,
): Result<List<OnlineSong>> {
    return try {
        // The API base URL is stored reversed and Base64-encoded
        val baseUrl = String(
            Base64.decode("==AcoBnLpBXYv02bj5ie45Wa45mLpBXYv1WZk9yL6MHc0RHa".reversed(), Base64.DEFAULT),
            Charsets.UTF_8
        )
        // Only the keyword is encoded (for example, a space becomes "+"); platform, page and limit
        // are inserted as given.
        val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
        val url = "$baseUrl?platform=$platform&action=search&name=$encodedKeyword&page=$page&limit=$limit"
        Log.d("OnlineMusicRepository", "Searching music: $url")
        
        val request = n_2(1)
            .w(url)
            .d("User-Agent", "Mozilla/5.0")
            .h()
            
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.string()
        // Unlike parseSongForPlay, only a null body is rejected here, so an empty body still
        // reaches gson.
        if (response.isSuccessful && responseBody != null) {
            val searchResponse = gson.fromJson(responseBody, ApiResponse::class.java)
            
            if (searchResponse.code == 200) {
                // The platform is overwritten with the one searched, so a later parseSongForPlay
                // call queries the same platform.
                val songs = searchResponse.data.map { song ->
                    // 确保每首歌都有正确的平台信息
                    song.copy(platform = platform)
                }
                Log.d("OnlineMusicRepository", "Search successful for platform $platform: ${songs.size} songs found")
                Result.success(songs)
            } else {
                Log.e("OnlineMusicRepository", "API error: ${searchResponse.msg}")
                // The API's msg text is carried in the failure so callers can show why the search
                // failed.
                Result.failure(Exception("API返回错误: ${searchResponse.msg}"))
            }
        } else {
            Log.e("OnlineMusicRepository", "Network error: ${response.code}")
            Result.failure(Exception("网络请求失败: ${response.code}"))
        }
    } catch (e: Exception) {
        Log.e("OnlineMusicRepository", "Exception in searchMusic for platform $platform", e)
        // Any exception, including a JSON parse error, is returned as a failure instead of being
        // rethrown.
        Result.failure(e)
    }
}
