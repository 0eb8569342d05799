// Adapter: r1.e_2 is R8's name for androidx.compose.ui.graphics.drawscope.DrawScope; its statics are the
// drawCircle $default helpers as lowered: t = drawCircle(brush, radius, ..., style) and O = drawCircle(color,
// radius, center, ..., style), each with the defaults mask (bit 2 center, bit 4 style). drawing.DrawScope
// (drawCircleWithDefaults) is a typealias of it.
package r1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object e_2 {
    private fun style(style: DrawStyle?, mask: Int): DrawStyle = if (mask and 16 != 0 || style == null) Fill else style

    private fun center(scope: DrawScope, center: Long, mask: Int): Offset =
        if (mask and 4 != 0) scope.center
        else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()))

    @JvmStatic
    fun t(scope: DrawScope, brush: Brush, radius: Float, style: DrawStyle?, mask: Int) {
        scope.drawCircle(brush, radius, scope.center, style = style(style, mask))
    }

    @JvmStatic
    fun O(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(Color(color.toULong()), radius, center(scope, center, mask), style = style(style, mask))
    }

    @JvmStatic
    fun drawCircleWithDefaults(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
        O(scope, color, radius, center, style, mask)
}
