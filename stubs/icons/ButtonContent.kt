// Adapter: icons.ButtonContent is an invented name for the material-icons DescriptionKt; descriptionIcon = its
// cache field, holding the real Icons.Filled.Description (callers that build it when null take the real one).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Description

object ButtonContent {
    @JvmField
    var descriptionIcon: ImageVector? = Icons.Filled.Description
}
