/*
 * Maps one untyped callback to a SearchViewModel action chosen by kind. Kinds 0, 2 and 3 update
 * the query text; kind 1 toggles a platform and saves the selection; any other kind removes a
 * keyword from history and saves it.
 */
package app.music.ui

import app.player2.SearchViewModel
import com.daldafen.emo.data.model.SearchPlatform

internal class SearchActionHandler(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.onQueryChanged(value as String)
            1 -> {
                // The cast throws ClassCastException if value is not a SearchPlatform; a platform
                // already selected is removed, and an unselected one is appended at the end.
                val platform = value as SearchPlatform
                val current = viewModel.selectedPlatforms.value.toMutableList()
                if (current.contains(platform)) {
                    current.remove(platform)
                } else {
                    current.add(platform)
                }
                viewModel.selectedPlatforms.value = current
                viewModel.saveSelectedPlatforms()
            }
            2 -> {
                viewModel.onQueryChanged(value as String)
            }
            3 -> {
                viewModel.onQueryChanged(value as String)
            }
            else -> {
                val keyword = value as String
                val updated = viewModel.history.value.toMutableList()
                // Only the first matching entry is dropped; a keyword that is absent still causes
                // the unchanged list to be written and saved.
                updated.remove(keyword)
                viewModel.history.value = updated
                viewModel.saveHistory()
            }
        }
    }
}
