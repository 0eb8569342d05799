// Adapter: r0.b_2 is an R8 merge of material-icons getters (r ExpandMore, w PlayArrow), foundation
// isSystemInDarkTheme (G) and material's TypefaceUtils.maybeCopyWithFontWeightAdjustment (H); hands on to
// the real ones.
package r0

import android.content.res.Configuration
import android.graphics.Typeface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.material.resources.TypefaceUtils

object b_2 {
    /** The "load more" icon. */
    @JvmStatic
    fun r(): ImageVector = Icons.Filled.ExpandMore

    @JvmStatic
    fun w(): ImageVector = Icons.Filled.PlayArrow

    /** isSystemInDarkTheme(). */
    @JvmStatic
    fun G(composer: Composer): Boolean =
        t0.Lowered.call("androidx.compose.foundation.DarkThemeKt", "isSystemInDarkTheme", null, composer, 0)
            as Boolean

    @JvmStatic
    fun H(configuration: Configuration, typeface: Typeface): Typeface? =
        TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface)
}
