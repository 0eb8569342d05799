/*
 * Sends the same search request as searchMusic but always asks for the first page of five results
 * for one platform. It returns those songs stamped with the platform, or a failure for network
 * errors, non-200 codes or exceptions.
 */
package music.repository

import android.util.Base64
import android.util.Log
import c9.n_2
import com.daldafen.emo.data.model.ApiResponse
import com.daldafen.emo.data.model.OnlineSong
import java.net.URLEncoder

suspend fun SongRepository.searchMusicForPlatform(platform: String, keyword: String): Result<List<OnlineSong>> {
    return try {
        // The API base URL is stored reversed and Base64-encoded
        val baseUrl = String(
            Base64.decode("==AcoBnLpBXYv02bj5ie45Wa45mLpBXYv1WZk9yL6MHc0RHa".reversed(), Base64.DEFAULT),
            Charsets.UTF_8
        )
        val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
        // Page 1 and limit 5 are fixed, so callers receive at most the first five results the API
        // returns.
        val url = "$baseUrl?platform=$platform&action=search&name=$encodedKeyword&page=1&limit=5"
        val request = n_2(1)
            .w(url)
            .d("User-Agent", "Mozilla/5.0")
            .h()
            
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.string()
        if (response.isSuccessful && responseBody != null) {
            val searchResponse = gson.fromJson(responseBody, ApiResponse::class.java)
            if (searchResponse.code == 200) {
                val songs = searchResponse.data.map { song ->
                    // 确保每首歌都有正确的平台信息
                    song.copy(platform = platform)
                }
                Log.d("OnlineMusicRepository", "searchMusicForPlatform successful for $platform: ${songs.size} songs")
                Result.success(songs)
            } else {
                // Unlike searchMusic, this API error is returned without being logged.
                Result.failure(Exception("搜索失败: ${searchResponse.msg}"))
            }
        } else {
            Result.failure(Exception("网络请求失败: ${response.code}"))
        }
    } catch (e: Exception) {
        Log.e("OnlineMusicRepository", "Exception in searchMusicForPlatform for $platform", e)
        // Exceptions become failures, so callers only need to inspect the Result.
        Result.failure(e)
    }
}
