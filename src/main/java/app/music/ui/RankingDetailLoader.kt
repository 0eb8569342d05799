/*
 * Suspend function object that fetches one ranking's detail from the CategoryStore. It turns the
 * name, description and update time into a RankingCategory in categoryState and puts the songs in
 * songsState. Any exception is logged and empties the songs. The loading flag is set to false on
 * every path, including cancellation.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import music.repository.CategoryStore

/**
 * 加载排行榜详情（分类信息 + 歌曲列表），结束后无论成功失败都复位加载状态。
 */
class RankingDetailLoader(
    private val repository: CategoryStore,
    private val rankingId: String,
    private val categoryId: String,
    private val categoryState: MutableState<RankingCategory?>,
    private val songsState: MutableState<List<Any?>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The finally wraps both catch blocks, so loading is reset even when a fallback write
        // throws or the coroutine is cancelled.
        try {
            try {
                // Fetch ranking detail from repository
                val detail = repository.fetchRankingDetail(rankingId, categoryId)

                // The inner catch covers building the category and writing both states, so a
                // failure here empties the songs while categoryState keeps its previous value or
                // the one just set.
                try {
                    // Populate category state
                    categoryState.value = RankingCategory(
                        id = categoryId,
                        name = detail?.name.orEmpty(),
                        description = detail?.desc.orEmpty(),
                        updateFrequency = detail?.updateTime.orEmpty(),
                        playCount = 0L,
                        source = rankingId
                    )
                    // Populate songs (empty list fallback)
                    songsState.value = detail?.songs ?: emptyList()
                } catch (e: Exception) {
                    Log.e("RankingScreen", "Failed to load ranking detail", e)
                    songsState.value = emptyList()
                }
            } catch (e: Exception) {
                // The outer catch handles a failing fetch. categoryState is not touched there, so
                // it keeps whatever it held before.
                Log.e("RankingScreen", "Failed to load ranking detail", e)
                songsState.value = emptyList()
            }
        } finally {
            // Always mark loading false
            loadingState.value = false
        }
    }
}
