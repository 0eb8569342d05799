/*
 * Builds the rows of a lazy list from a fixed item list, one clickable text row per index.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 0: LazyColumn content over [items]: one clickable row per item (its label), a tap hands it to [onItem]. */
class ListContentBuilder(private val kind: Int, private val items: List<*>, private val onItem: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size) { index ->
            val item = items[index]
            // An OptionItem shows its label; any other item shows its toString(), so a null item
            // reads "null".
            Text(
                (item as? OptionItem)?.label ?: item.toString(),
                Modifier.fillMaxWidth().clickable { onItem(item) }.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        return Unit
    }
}
