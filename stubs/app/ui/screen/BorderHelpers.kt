// Adapter: app.ui.screen.BorderHelpers is an invented name for foundation BorderKt; hands on to the real
// border. Dp values travel as floats, colors as their packed long value.
package app.ui.screen

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object BorderHelpers {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
