// Adapter: material.IndicatorBars is an invented name for material3 Surface (t0.l5_2); indicator hands on to it.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object IndicatorBars {
    @JvmStatic
    fun indicator(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int,
        default: Int
    ) = t0.l5_2.a(
        modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed,
        default
    )
}
