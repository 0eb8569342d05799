// Adapter: k9.d_2 is an R8 merge of okio's Okio.buffer(Source) (j) and a material-icons getter (z, the icon of
// the file-name-format setting: TextFields); hands on to the real ones.
package k9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.ui.graphics.vector.ImageVector
import okio.BufferedSource
import okio.Source
import okio.buffer

object d_2 {
    @JvmStatic
    fun j(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun z(): ImageVector = Icons.Filled.TextFields
}
