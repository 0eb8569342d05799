/*
 * Reads the selected platform, fetches its ranking categories on the IO dispatcher and stores them
 * in categoriesState. Any failure other than cancellation is logged and leaves an empty list. The
 * loading state is set to false at the end whatever the outcome.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.backup.ComposeLambda
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.repository.CategoryStore
import music.repository.RankingCategoriesFetcher

suspend fun RankingCategoriesLoader(repository: CategoryStore, platformState: MutableState<String>, categoriesState: MutableState<List<RankingCategory>>, loadingState: MutableState<Boolean>) {
    try {
        try {
            val platform = platformState.value
            // The platform is read once before the thread switch, so a later change to
            // platformState does not affect this fetch.
            val result = withContext(Dispatchers.IO, RankingCategoriesFetcher(platform, repository))
            categoriesState.value = result
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop as expected; the finally block still
            // runs.
            throw e
        } catch (e: Exception) {
            Log.e("RankingScreen", "Failed to load categories", e)
            categoriesState.value = emptyList()
        }
    } finally {
        // This runs after success, failure or cancellation alike.
        ComposeLambda.assignState(loadingState, false)
    }
}
