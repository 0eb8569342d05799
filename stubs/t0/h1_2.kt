// Adapter: t0.h1_2 is R8's name for androidx.compose.material3.IconKt (Icon with an ImageVector); hands on
// to the real Icon.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object h1_2 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.IconKt", "Icon-ww6aTOc", null, imageVector, contentDescription, modifier,
            tint, composer, changed, default
        )
    }
}
