/*
 * Adds one lazy-list item per element of items to the LazyListScope given to invoke, and kind
 * picks the row content. Kind 0 uses ListItemContent2 with no content type. Kind 1 and any other
 * kind supply a per-index content type from IndexCheckFunction (12 or 11) and an OptionListContent
 * (1 or 0). Each content is passed through e1.b_2 before it reaches scope.items.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.backup.IndexCheckFunction

class LazyListContent3(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val itemAction: Function1<*, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // items.size is read on each invoke, so the item count follows the list as it is
                // when the scope is built.
                val itemsSize = items.size
                val content = ListItemContent2(items, itemAction, 2)
                scope.items(itemsSize, itemContent = e1.b_2(-596530767, content, true) as @Composable LazyItemScope.(Int) -> Unit)
            }
            1 -> {
                val itemsSize = items.size
                val contentType = IndexCheckFunction(12, items)
                val content = OptionListContent(items, itemAction, 1)
                scope.items(itemsSize, null, contentType as (Int) -> Any?, e1.b_2(-632812321, content, true) as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                val itemsSize = items.size
                val contentType = IndexCheckFunction(11, items)
                val content = OptionListContent(items, itemAction, 0)
                scope.items(itemsSize, null, contentType as (Int) -> Any?, e1.b_2(-632812321, content, true) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
