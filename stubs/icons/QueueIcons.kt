// Adapter: icons.QueueIcons is an invented name for the material-icons QueueMusicKt; queue = Icons.Filled.QueueMusic.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.QueueMusic

object QueueIcons {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun queue(): ImageVector = Icons.Filled.QueueMusic
}
