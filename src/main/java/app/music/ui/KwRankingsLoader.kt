/*
 * Suspend function object that fetches the "kw" ranking categories on the IO dispatcher and
 * publishes them, each tagged with source "kw", into a shared Compose state. Any failure other
 * than cancellation is logged and resets that state to an empty list.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.repository.CategoryStore
import music.repository.RankingCategoriesFetcher

/**
 * 后台加载 "kw" 平台的排行榜数据，写入 [rankingsState]；失败时清空。
 */
class KwRankingsLoader(
    private val repository: CategoryStore,
    private val rankingsState: MutableState<List<RankingCategory>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Fetch rankings for platform "kw" on the IO dispatcher
            val kwRankings = withContext(Dispatchers.IO, RankingCategoriesFetcher("kw", repository))

            rankingsState.value = kwRankings
            // The state is written twice: first the raw list, then a copy of every entry with
            // source set to "kw".
            rankingsState.value = rankingsState.value.map { ranking -> ranking.copy(source = "kw") }

            Log.d("HomeScreen", "Loaded KW rankings: ${rankingsState.value.size}")
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops here instead of being logged and
            // clearing the rankings.
            throw e
        } catch (e: Exception) {
            Log.e("HomeScreen", "Failed to load KW rankings", e)
            rankingsState.value = emptyList()
        }
    }
}
