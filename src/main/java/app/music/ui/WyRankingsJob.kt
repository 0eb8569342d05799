/*
 * Wraps WyRankingsLoader as a suspend function of a scope so it can run as its own coroutine.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import music.repository.CategoryStore

/** WyRankingsLoader as a job that LoadingCoroutine launches beside KwRankingsLoader. */
class WyRankingsJob(
    private val repository: CategoryStore,
    private val rankingsState: MutableState<List<RankingCategory>>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the repository and ranking state go straight to the loader.
     */
    override suspend fun invoke(scope: CoroutineScope) = WyRankingsLoader(repository, rankingsState)
}
