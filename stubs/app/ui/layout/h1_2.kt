// Adapter: app.ui.layout.h1_2 is another name of t0.h1_2 (material3 Icon); hands on to it.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object h1_2 {
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int
    ) = t0.h1_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
