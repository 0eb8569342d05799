package handlers

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.ui.CategoryClickAction
import app.music.ui.MusicScreenContent
import app.music.ui.PlatformSwitchCoroutine
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import kotlinx.coroutines.CoroutineScope
import music.repository.CategoryStore
import music.repository.SongRepository
import viewmodel.PlayerController

// Handlers of the ranking screen (ComposeLambda (app/backup) branch 4), over the first commit's
// PlatformSwitchCoroutine, CategoryClickAction (→ RankingDetailLoader2) and MusicScreenContent.

/**
 * LaunchedEffect body: loads the charts of the platform (PlatformSwitchCoroutine). Opened on one
 * chart, as RankingScreenLauncher's detail mode takes it ([platform], [rankingId]: a Home chart card),
 * the platform is that chart's and its chart is opened through CategoryClickAction.
 */
@Suppress("UNCHECKED_CAST")
fun RankingLoadEffect(
    platform: String?,
    rankingId: String?,
    scope: CoroutineScope,
    songsLoadingState: MutableState<Any?>,
    repository: CategoryStore,
    selectedCategoryState: MutableState<Any?>,
    songsState: MutableState<Any?>,
    sourceState: MutableState<Any?>,
    categoriesState: MutableState<Any?>,
    categoriesLoadingState: MutableState<Any?>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    val direct = !platform.isNullOrEmpty() && !rankingId.isNullOrEmpty()
    if (direct) {
        sourceState.value = platform
        songsLoadingState.value = true
    }
    categoriesLoadingState.value = true
    PlatformSwitchCoroutine(repository, sourceState.value as String, categoriesState as MutableState<List<Any>>,
        categoriesLoadingState as MutableState<Boolean>).run()
    if (direct) {
        val chart = (categoriesState.value as List<RankingCategory>).firstOrNull { it.id == rankingId }
        if (chart != null) {
            CategoryClickAction(chart, scope, selectedCategoryState as MutableState<RankingCategory>,
                songsLoadingState as MutableState<Boolean>, repository, sourceState as MutableState<String>, songsState).invoke()
        } else {
            songsLoadingState.value = false
        }
    }
}

/**
 * Back (ConditionalSelectionAction): with a category open (and the screen not opened on one), close
 * it; otherwise leave the screen through [onBack].
 */
@Suppress("UNCHECKED_CAST")
fun RankingBackAction(
    hasInitialCategory: Boolean,
    onBack: () -> Any?,
    selectedCategoryState: MutableState<Any?>,
    songsState: MutableState<Any?>,
): () -> Unit = app.music.ui.ConditionalSelectionAction(hasInitialCategory, onBack, selectedCategoryState, songsState) as () -> Unit

/**
 * The three list handlers of the ranking screen are MusicScreenContent's modes, told apart by what
 * they capture first: a CoroutineScope = the platform tabs' selection (mode 0); a Context = the song
 * rows (mode 2, on the controller's view model); a MutableState = the chart cards (mode 1).
 */
@Suppress("UNCHECKED_CAST")
fun RankingListContent(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?): (Any?) -> Any? = when (a) {
    is CoroutineScope -> MusicScreenContent(a, b as MutableState<Any?>, c as MutableState<Any?>, d as MutableState<Any?>,
        e as MutableState<Any?>, f as CategoryStore, g as MutableState<Any?>)
    is Context -> MusicScreenContent(a, b as SongRepository, c as CoroutineScope, d as MutableState<Any?>,
        e as MutableState<Any?>, f as MutableState<Any?>, (g as PlayerController).viewModel)
    else -> MusicScreenContent(a as MutableState<Any?>, b as CoroutineScope, c as CategoryStore, d as MutableState<Any?>,
        e as MutableState<Any?>, f as MutableState<Any?>, g as MutableState<Any?>)
}
