// Adapter: r1.i_2(...) is R8's constructor call of androidx.compose.ui.graphics.drawscope.Stroke ($default
// form: cap, join, width, miter, defaults mask with bit 0 width, 1 miter, 2 cap, 3 join, 4 path effect): a
// factory function that hands back the real Stroke.
package r1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun i_2(cap: Int, join: Int, width: Float, miter: Float, mask: Int): Stroke {
    val w = if (mask and 1 != 0) Stroke.HairlineWidth else width
    val m = if (mask and 2 != 0) Stroke.DefaultMiter else miter
    val c = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    val j = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }
    return Stroke(width = w, miter = m, cap = c, join = j)
}
