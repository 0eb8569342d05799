package com.daldafen.emo.data.model

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.music.ui.SearchActionHandler
import app.music.ui.ViewModelActions
import app.player2.SearchViewModel
import app.ui.screen.MusicScreens

/**
 * Function1s of the main and search screens: 1 the main player body's DisposableEffect for the player
 * view model and MainActivity (nothing to undo on leaving); 9 the search tab's history list (LazyColumn
 * content): tap searches a keyword again, its close icon deletes it, 清空 clears all.
 */
class ModelCallbacks(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            1 -> return (scope as DisposableEffectScope).onDispose { }
            else -> {
                val viewModel = first as SearchViewModel
                val historyState = second as State<*>
                (scope as LazyListScope).item {
                    MusicScreens.SearchHistorySection(
                        historyState.value as List<*>,
                        SearchActionHandler(viewModel, 3),
                        SearchActionHandler(viewModel, 4),
                        ViewModelActions(viewModel, 5) as () -> Unit
                    )
                }
            }
        }
        return Unit
    }
}
