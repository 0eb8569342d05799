// Adapter: icons.TrackIcons is an invented name for material-icons getters: navigateBack = ArrowBack
// (auto-mirrored), next = SkipNext.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.SkipNext

object TrackIcons {
    @JvmStatic
    fun navigateBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun next(): ImageVector = Icons.Filled.SkipNext
}
