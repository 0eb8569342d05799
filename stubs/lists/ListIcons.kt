// Adapter: lists.ListIcons is an invented name for a material icon holder; hands on to the real icon.
package lists

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

object ListIcons {
    @JvmStatic fun remove(): ImageVector = Icons.Filled.Remove
}
