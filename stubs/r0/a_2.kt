// Adapter: r0.a_2 is an R8 merge of material's TextAppearanceFontCallback (F = onFontRetrievalFailed,
// G = onFontRetrieved; the first commit's font classes extend it) and material-icons getters (B Folder,
// C MusicOff, D Person, E Search); hands on to the real callback class and icons. c(index, count,
// onClick, composer, changed) is a composable R8 merged in here that nothing in the first commit names
// (only its restart lambda, IndexedCallbackLambda): a row of page dots, the current one filled.
package r0

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MusicOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.material.resources.TextAppearanceFontCallback

abstract class a_2 : TextAppearanceFontCallback() {
    /** onFontRetrievalFailed(reason). */
    abstract fun F(reason: Int)

    /** onFontRetrieved(typeface, fontResolvedSynchronously). */
    abstract fun G(typeface: Typeface, fontResolvedSynchronously: Boolean)

    override fun onFontRetrievalFailed(reason: Int) = F(reason)

    override fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean) =
        G(typeface, fontResolvedSynchronously)

    companion object {
        @JvmStatic
        fun B(): ImageVector = Icons.Filled.Folder

        /** The empty-state icon of ComposeComponents.EmptyState (R8 keeps the icon getters of this class
         *  in name order: Folder < MusicOff < Person < Search). */
        @JvmStatic
        fun C(): ImageVector = Icons.Filled.MusicOff

        @JvmStatic
        fun D(): ImageVector = Icons.Filled.Person

        @JvmStatic
        fun E(): ImageVector = Icons.Filled.Search

        /** c(index, count, onClick, composer, changed): [count] page dots, dot [index] filled; a click runs onClick. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(index: Int, count: Int, onClick: Function0<*>, composer: Composer, changed: Int) {
            val body: @Composable () -> Unit = {
                Row(Modifier.clickable { onClick() }, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    repeat(count) { i ->
                        val color = MaterialTheme.colorScheme.primary.copy(alpha = if (i == index) 1f else 0.3f)
                        Box(Modifier.size(8.dp).background(color, CircleShape))
                    }
                }
            }
            (body as Any as Function2<Composer, Int, Unit>).invoke((composer as? w0.p_2)?.real ?: composer, 1)
        }
    }
}
