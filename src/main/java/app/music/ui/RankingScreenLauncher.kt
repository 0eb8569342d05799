/*
 * Chooses between two screen modes and returns at once, since it only launches coroutines in
 * scope. If both ids are present, it loads one ranking's detail. If not, it loads the category
 * list, but only when that list is still empty.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.backup.ComposeLambda
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import music.repository.CategoryStore

fun RankingScreenLauncher(categoryId: String?, rankingId: String?, scope: CoroutineScope, detailLoadingState: MutableState<Boolean>, repository: CategoryStore, detailState: MutableState<List<LocalSong>>, titleState: MutableState<String>, platformState: MutableState<String>, categoriesState: MutableState<List<RankingCategory>>, listLoadingState: MutableState<Boolean>) {
    // Both ids must be non-null and non-empty. For example, categoryId "x" with rankingId "" falls
    // through to list mode.
    if (!categoryId.isNullOrEmpty() && !rankingId.isNullOrEmpty()) {
        Log.d("RankingScreen", "Mode: Direct to Detail. Args: " + categoryId + "/" + rankingId)
        // The detail loading state is given true before the coroutine starts, so it is set before
        // any loading work begins.
        ComposeLambda.assignStateAlt(detailLoadingState, true)
        scope.launch { DetailLaunchCoroutine(repository, categoryId, rankingId, detailState, titleState, detailLoadingState) }
        // Returning here stops list mode from running as well.
        return
    }
    Log.d("RankingScreen", "Mode: Show List. Platform: " + platformState.value)
    val isEmpty = categoriesState.value.isEmpty()
    // A call made while categories are already held returns without fetching again.
    if (!isEmpty) {
        return
    }
    ComposeLambda.assignState(listLoadingState, true)
    // RankingCategoriesLoader hands false to listLoadingState in its finally block, which ends the
    // loading started above.
    scope.launch { RankingCategoriesLoader(repository, platformState, categoriesState, listLoadingState) }
}
