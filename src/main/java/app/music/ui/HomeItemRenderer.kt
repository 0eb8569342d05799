package app.music.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy-list item content over [list]; 1 = a Home list row: the entry's text, and a tap hands the
 * entry to [extra] when that is a callback.
 */
class HomeItemRenderer(val list: List<Any?>, val extra: Any?, val kind: Int) : @Composable (LazyItemScope, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val entry = list[index]
        val onClick = extra as? (Any?) -> Any?
        Text(
            entry.toString(),
            Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke(entry) }.padding(12.dp),
        )
    }
}
