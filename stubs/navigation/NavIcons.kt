// Adapter: navigation.NavIcons is an invented name for the material-icons ArrowBackKt; back = ArrowBack
// (auto-mirrored).
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object NavIcons {
    @JvmStatic
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
