/*
 * Loads the first page of one leaderboard's songs on one platform and returns it as
 * RankingDetailData, or null. fetch sends a blocking OkHttp GET on the calling thread, using the
 * repository's client and Gson. Every failure path ends in null rather than an exception: no body,
 * a JSON code other than 200, an empty song list, or any thrown exception.
 */
package music.repository

import android.util.Log
import com.daldafen.emo.data.model.RankingDetailData
import com.daldafen.emo.data.model.RankingDetailResponse
import okhttp3.Request

internal class RankingDetailFetcher(private val platform: String, private val leaderboardId: String, private val repository: CategoryStore) {
    fun fetch(): RankingDetailData? {
        // kw boards are asked for 100 songs and every other platform for 50. Only page 1 is ever
        // requested, so a longer board is cut at that many songs.
        val pageSize = if (platform == "kw") 100 else 50
        val url = "https://api.music.example/api.php?platform=$platform&action=category&type=getLeaderboardDetail&id=$leaderboardId&page=1&limit=$pageSize"
        return try {
            val request = Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0")
                .build()
            val response = repository.httpClient.newCall(request).execute()
            val body = response.body ?: return null
            val json = body.string()
            // Only the first 200 characters of the body go to the log.
            Log.d("RankingRepository", "Detail API Response for $platform/$leaderboardId: ${json.take(200)}...")
            if (platform == "kw") {
                val detailResponse = repository.gson.fromJson(json, RankingDetailResponse::class.java)
                // A board that answers 200 but has no songs is treated like a failure and yields
                // null. total is read from data, while every other field is read from data.info.
                if (detailResponse.code == 200 && detailResponse.data.info.list.isNotEmpty()) {
                    RankingDetailData(
                        id = leaderboardId,
                        name = detailResponse.data.info.name,
                        cover = detailResponse.data.info.img,
                        desc = detailResponse.data.info.desc,
                        updateTime = detailResponse.data.info.updateTime,
                        total = detailResponse.data.total,
                        songs = detailResponse.data.info.list
                    )
                } else {
                    null
                }
            } else {
                val detailResponse = repository.gson.fromJson(json, RankingDetailResponse::class.java)
                if (detailResponse.code == 200 && detailResponse.data.info.list.isNotEmpty()) {
                    RankingDetailData(
                        id = leaderboardId,
                        name = detailResponse.data.info.name,
                        cover = detailResponse.data.info.img,
                        desc = detailResponse.data.info.desc,
                        updateTime = detailResponse.data.info.updateTime,
                        total = detailResponse.data.total,
                        songs = detailResponse.data.info.list
                    )
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Log.e("RankingRepository", "Failed to get ranking detail for $platform/$leaderboardId", e)
            null
        }
    }
}
