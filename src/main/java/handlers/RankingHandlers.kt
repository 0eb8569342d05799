package handlers

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.data.model.toPlayableLocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import music.repository.CategoryStore
import music.repository.SongRepository
import viewmodel.PlayerController

// Handlers of the ranking screen (ComposeLambda (app/backup) branch 4): loading categories and a
// category's songs through the CategoryStore, the back action, and the three list contents.

/** Load one category's songs into [songsState], with [loadingState] true while it runs. */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadRankingSongs(
    repository: CategoryStore,
    category: RankingCategory,
    source: String,
    loadingState: MutableState<Any?>,
    songsState: MutableState<Any?>,
) {
    loadingState.value = true
    try {
        val platform = category.source.ifEmpty { source }
        songsState.value = repository.fetchRankingDetail(platform, category.id)?.songs ?: emptyList<OnlineSong>()
    } finally {
        loadingState.value = false
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun loadRankingCategories(
    repository: CategoryStore,
    source: String,
    loadingState: MutableState<Any?>,
    categoriesState: MutableState<Any?>,
) {
    loadingState.value = true
    try {
        categoriesState.value = repository.fetchRankingCategories(source)
    } finally {
        loadingState.value = false
    }
}

/**
 * LaunchedEffect body: loads the categories of the current source; when the screen was opened
 * with a category id and name, opens that category at once.
 */
fun RankingLoadEffect(
    initialCategoryId: String?,
    initialCategoryName: String?,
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
    val source = sourceState.value as String
    if (!initialCategoryId.isNullOrEmpty() && !initialCategoryName.isNullOrEmpty()) {
        val category = RankingCategory(id = initialCategoryId, name = initialCategoryName, source = source)
        selectedCategoryState.value = category
        loadRankingSongs(repository, category, source, songsLoadingState, songsState)
    }
    loadRankingCategories(repository, source, categoriesLoadingState, categoriesState)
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
 * The three list handlers of the ranking screen, told apart by what they capture first:
 * a CoroutineScope = the source tabs' selection (Function1 of the source name);
 * a MutableState = the category list content (tap a card to open its songs);
 * a Context = the song list content (tap a song to play the list from it).
 */
@Suppress("UNCHECKED_CAST")
fun RankingListContent(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?): (Any?) -> Any? = when (a) {
    is CoroutineScope -> { source ->
        // (scope, sourceState, selectedCategoryState, songsState, categoriesLoadingState, repository, categoriesState)
        val sourceState = b as MutableState<Any?>
        sourceState.value = source as String
        (c as MutableState<Any?>).value = null
        (d as MutableState<Any?>).value = emptyList<OnlineSong>()
        a.launch { loadRankingCategories(f as CategoryStore, source, e as MutableState<Any?>, g as MutableState<Any?>) }
        Unit
    }
    is Context -> { list ->
        // (context, songRepository, scope, songsState, selectedCategoryState, sourceState, playerController)
        val songs = (d as MutableState<Any?>).value as List<OnlineSong>
        val controller = g as PlayerController
        (list as LazyListScope).items(songs.size) { index ->
            val song = songs[index]
            Column(
                Modifier.fillMaxWidth().clickable { playRankingSongs(a, songs, index, controller) }.padding(8.dp)
            ) {
                Text("${index + 1}. ${song.name}", style = MaterialTheme.typography.bodyLarge)
                Text(song.artist, style = MaterialTheme.typography.bodySmall)
            }
        }
        Unit
    }
    else -> { list ->
        // (categoriesState, scope, repository, selectedCategoryState, songsLoadingState, sourceState, songsState)
        val categories = (a as MutableState<Any?>).value as List<RankingCategory>
        (list as LazyListScope).items(categories.size) { index ->
            val category = categories[index]
            Card(
                Modifier.fillMaxWidth().clickable {
                    (d as MutableState<Any?>).value = category
                    (b as CoroutineScope).launch {
                        loadRankingSongs(
                            c as CategoryStore, category, (f as MutableState<Any?>).value as String,
                            e as MutableState<Any?>, g as MutableState<Any?>,
                        )
                    }
                }
            ) {
                Text(category.name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        Unit
    }
}

/** Replace the queue with the chart's songs and play the tapped one. */
internal fun playRankingSongs(context: Context, songs: List<OnlineSong>, index: Int, controller: PlayerController) {
    val local = ArrayList(songs.map { it.toPlayableLocalSong() })
    controller.viewModel.setQueueWithOnlineInfo(local, songs, index)
}
