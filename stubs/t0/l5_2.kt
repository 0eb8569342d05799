// Adapter: t0.l5_2 is R8's name for androidx.compose.material3.SurfaceKt; a = Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content); hands on to the real Surface.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object l5_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int,
        default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.SurfaceKt", "Surface-T9BRK9s", null, modifier, shape, color, contentColor,
            tonalElevation, shadowElevation, border, content, composer, changed, default
        )
    }
}
