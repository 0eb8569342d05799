/*
 * Scrolls a lazy list so the target item appears with up to two items above it.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyListState

class ScrollToItemEffect(
    private val items: List<Any>,
    private val lazyListState: LazyListState,
    private val targetIndex: Int,
) {
    suspend fun run() {
        if (items.isNotEmpty()) {
            // Clamped at zero: a target of 5 scrolls to 3, and a target of 1 scrolls to 0.
            val targetIdx = if (targetIndex - 2 < 0) 0 else targetIndex - 2
            lazyListState.scrollToItem(targetIdx)
        }
    }
}
