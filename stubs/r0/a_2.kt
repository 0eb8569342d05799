// Adapter: r0.a_2 is an R8 merge of material's TextAppearanceFontCallback (F = onFontRetrievalFailed,
// G = onFontRetrieved; the first commit's font classes extend it) and material-icons getters (B Folder,
// C MusicOff, D Person, E Search); hands on to the real callback class and icons.
package r0

import android.graphics.Typeface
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
    }
}
