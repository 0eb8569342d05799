// Adapter: r0.e_2 is an R8 merge of material-icons members: B = the Refresh icon, b = the cache field of the
// Link icon (holding the real Icons.Filled.Link, so callers that build it when null take the real one).
package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmField
    var b: ImageVector? = Icons.Filled.Link

    @JvmStatic
    fun B(): ImageVector = Icons.Filled.Refresh
}
