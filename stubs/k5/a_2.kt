// Adapter: k5.a_2 is R8's name for a material-icons getter: M = the Download icon.
package k5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun M(): ImageVector = Icons.Filled.Download
}
