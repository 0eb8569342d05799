// Adapter: material.IconViews is an invented name for material3 Icon (t0.h1_2); icon hands on to it.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconViews {
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int
    ) = t0.h1_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
