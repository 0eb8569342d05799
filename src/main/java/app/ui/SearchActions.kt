package app.ui

import app.music.ui.ViewModelActions
import app.player2.SearchViewModel

/**
 * The search screen's Function0s on SearchViewModel: 0 retry and 1 search (both search the current
 * query when it is not blank), 2 open or close the platform menu, 3 close it, 4 clear the platform choice
 * (the search bar's onClearAll).
 * Each hands on to the matching ViewModelActions kind.
 */
class SearchActions(private val viewModel: SearchViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val action = when (kind) {
            0, 1 -> 0
            2 -> 1
            3 -> 4
            else -> 3
        }
        ViewModelActions(viewModel, action).invoke()
    }
}
