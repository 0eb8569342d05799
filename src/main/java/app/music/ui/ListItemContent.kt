/*
 * Renders the row at a given index as a queue item, highlighted when that index equals the
 * selected index, and hands that row's line to the selection callback on click.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.screen.QueueListItemsComposable

class ListItemContent(private val selectedIndex: Int, private val items: List<LyricLine>, private val onSelect: (LyricLine) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isActive = index == selectedIndex
        QueueListItemsComposable.QueueListItem(
            item = item,
            isActive = isActive,
            onClick = { onSelect(item) }
        )
    }
}
