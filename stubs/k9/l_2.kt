// Adapter: k9.l_2 is an R8 merge of material-icons members (E = the Check icon, d = the cache field of the
// FilterList icon, holding the real one) and ui-text TextRange(start, end) (g, as its packed long); hands on
// to the real ones.
package k9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.ImageVector

object l_2 {
    @JvmField
    var d: ImageVector? = Icons.Filled.FilterList

    @JvmStatic
    fun E(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun g(start: Int, end: Int): Long =
        t0.Lowered.call("androidx.compose.ui.text.TextRangeKt", "TextRange", null, start, end) as Long
}
