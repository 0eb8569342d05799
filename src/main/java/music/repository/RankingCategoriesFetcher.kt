/*
 * Fetches the leaderboard categories for one platform with a blocking OkHttp GET and reads the
 * JSON through the repository's Gson. The class is itself a suspend function of a CoroutineScope.
 * invoke ignores the scope and runs fetch on the caller's thread.
 */
package music.repository

import android.util.Log
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.data.model.RankingCategoryResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

internal class RankingCategoriesFetcher(private val platform: String, private val repository: CategoryStore) :
    suspend (CoroutineScope) -> List<RankingCategory> {
    override suspend fun invoke(scope: CoroutineScope): List<RankingCategory> = fetch()

    fun fetch(): List<RankingCategory> {
        // This empty list is returned for a null body, for a JSON code other than 200 and for any
        // thrown exception, so callers cannot tell these cases from a platform that has no
        // categories.
        val categories = emptyList<RankingCategory>()
        val url = "https://api.music.example/api.php?platform=$platform&action=category&type=getLeaderboards"
        return try {
            val request = Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0")
                .build()
            val response = repository.httpClient.newCall(request).execute()
            val body = response.body
            if (body != null) {
                val json = body.string()
                Log.d("RankingRepository", "API Response for $platform: $json")
                val categoryResponse = repository.gson.fromJson(json, RankingCategoryResponse::class.java)
                if (categoryResponse.code == 200) {
                    // Each category is copied with source set to the platform it was fetched for,
                    // e.g. "wy".
                    categoryResponse.list.map { it.copy(source = platform) }
                } else {
                    Log.e("RankingRepository", "API error: ${categoryResponse.msg}")
                    categories
                }
            } else {
                categories
            }
        } catch (e: Exception) {
            Log.e("RankingRepository", "Failed to get ranking categories for $platform", e)
            categories
        }
    }
}
