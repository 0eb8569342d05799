// Adapter: icons.RetryIcons is an invented name for the material-icons RefreshKt; retry = Icons.Filled.Refresh.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Refresh

object RetryIcons {
    @JvmStatic
    fun retry(): ImageVector = Icons.Filled.Refresh
}
