// Adapter: icons.MenuIcons is an invented name for the material-icons MoreVertKt; more = Icons.Filled.MoreVert.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.MoreVert

object MenuIcons {
    @JvmStatic
    fun more(): ImageVector = Icons.Filled.MoreVert
}
