// Adapter: icons.CachedIcons is an invented name for the material-icons ArtTrackKt; artTrack = its cache field,
// holding the real Icons.Filled.ArtTrack (callers that build it when null take the real one).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.ArtTrack

object CachedIcons {
    @JvmField
    var artTrack: ImageVector? = Icons.Filled.ArtTrack
}
