package music.repository

import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.data.model.RankingDetailData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 排行榜仓库：持有共用的 OkHttp 客户端和 Gson，分类与榜单详情的请求由两个 Fetcher 完成。
 */
class CategoryStore {
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    val gson = Gson()

    /** The leaderboards of one platform; empty on any failure. */
    suspend fun fetchRankingCategories(platform: String): List<RankingCategory> =
        withContext(Dispatchers.IO, RankingCategoriesFetcher(platform, this))

    /** The first page of one leaderboard's songs; null on any failure or an empty board. */
    suspend fun fetchRankingDetail(platform: String, id: String): RankingDetailData? =
        withContext(Dispatchers.IO) { RankingDetailFetcher(platform, id, this@CategoryStore).fetch() }

    /** As fetchRankingDetail; no platform means kw. */
    suspend fun fetchDetail(platform: String?, id: String): RankingDetailData? =
        fetchRankingDetail(platform ?: "kw", id)
}
