// Adapter: editing.EditIcons is an invented name for the material-icons EditKt; edit = Icons.Filled.Edit.
package editing

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Edit

object EditIcons {
    @JvmStatic
    fun edit(): ImageVector = Icons.Filled.Edit
}
