package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.music.ranking.setLoading
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import music.repository.CategoryStore

// 切换平台：加载该平台的分类列表，失败时清空，结束后重置加载状态
class PlatformSwitchCoroutine(
    val service: CategoryStore,
    val platform: String,
    val categoriesState: MutableState<List<Any>>,
    val isLoadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val result = service.fetchRankingCategories(platform)
            categoriesState.value = result
        } catch (e: CancellationException) {
            // A newer platform switch replaced this one: its list and loading flag are left to it.
            throw e
        } catch (e: Exception) {
            Log.e("RankingScreen", "Failed to switch platform", e)
            // A failure empties the list instead of leaving the previous platform's categories
            // shown.
            categoriesState.value = emptyList()
        } finally {
            // This also runs after a failure, so loading is switched off unless a newer switch runs.
            if (currentCoroutineContext().isActive) setLoading(isLoadingState, false)
        }
    }
}
