// Adapter: icons.PlaybackIcons is an invented name for material-icons getters: back = ArrowBack (auto-mirrored),
// play = PlayArrow, pause = Pause, warning = Warning.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Warning

object PlaybackIcons {
    @JvmStatic
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun play(): ImageVector = Icons.Filled.PlayArrow

    @JvmStatic
    fun pause(): ImageVector = Icons.Filled.Pause

    @JvmStatic
    fun warning(): ImageVector = Icons.Filled.Warning
}
