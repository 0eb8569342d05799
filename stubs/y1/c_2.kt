// Adapter: y1.c_2 is an R8 merge of material-icons members: r = Icons.AutoMirrored.Filled.ArrowBack, and the
// cache fields d (Clear) and e (DeleteSweep), holding the real icons (callers that build one when null take
// the real one).
package y1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField
    var d: ImageVector? = Icons.Filled.Clear

    @JvmField
    var e: ImageVector? = Icons.Filled.DeleteSweep

    @JvmStatic
    fun r(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
