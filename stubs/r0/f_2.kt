// Adapter: r0.f_2 is R8's name for the material-icons HomeKt; a_4 = its cache field, holding the real
// Icons.Filled.Home (callers that build it when null take the real one).
package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmField
    var a_4: ImageVector? = Icons.Filled.Home
}
