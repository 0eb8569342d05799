// Adapter: app.ui.screen.SettingsIcons is an invented name for the material-icons VolumeUpKt; volumeUp = its
// cache field, holding the real Icons.Filled.VolumeUp (callers that build it when null take the real one).
package app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

object SettingsIcons {
    @Suppress("DEPRECATION")
    @JvmField
    var volumeUp: ImageVector? = Icons.Filled.VolumeUp
}
