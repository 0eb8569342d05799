/*
 * Fetches ranking categories for the fixed platform "wy" on the IO dispatcher, tags each one with
 * that source, logs the count and stores the list in rankingsState. Unlike
 * RankingCategoriesLoader, it touches no loading flag.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.repository.CategoryStore
import music.repository.RankingCategoriesFetcher

suspend fun WyRankingsLoader(repository: CategoryStore, rankingsState: MutableState<List<RankingCategory>>) {
    try {
        // The platform is hard-coded here instead of being read from a state object.
        val result = withContext(Dispatchers.IO, RankingCategoriesFetcher("wy", repository))
        rankingsState.value = result
        // Tag every loaded category with its platform
        rankingsState.value = rankingsState.value.map { item -> item.copy(source = "wy") }
        Log.d("HomeScreen", "Loaded WY rankings: " + rankingsState.value.size)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Cancellation is rethrown above, so any other failure leaves an empty list.
        Log.e("HomeScreen", "Failed to load WY rankings", e)
        rankingsState.value = emptyList()
    }
}
