// Adapter: toolbar.ToolbarIcons is an invented name for material-icons getters: back = ArrowBack (auto-mirrored),
// select = Check.
package toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check

object ToolbarIcons {
    @JvmStatic
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun select(): ImageVector = Icons.Filled.Check
}
