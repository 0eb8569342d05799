// Adapter: r5.m_2 is R8's name for androidx.compose.ui.graphics.vector.PathBuilder (a final class): it
// holds the real builder; `b` / `nodes` are its live node list; the letters and the real names both hand on
// to it. svg.render.m_2 (R8) is a subclass and pathdata.PathNodeBuilder (invented) a typealias of it.
package r5

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The kind argument is ignored, so every value gives the same empty PathBuilder, the one the
 * public class builds with no argument.
 */
open class m_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val real: PathBuilder = PathBuilder()

    @JvmField
    val b: List<PathNode> = real.nodes

    @JvmField
    val nodes: List<PathNode> = b

    fun d(): m_2 = apply { real.close() }
    fun close(): m_2 = d()

    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): m_2 =
        apply { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): m_2 = e(x1, y1, x2, y2, x3, y3)

    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): m_2 =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): m_2 =
        f(dx1, dy1, dx2, dy2, dx3, dy3)

    fun g(x: Float): m_2 = apply { real.horizontalLineTo(x) }
    fun horizontalLineTo(x: Float): m_2 = g(x)

    fun h(dx: Float): m_2 = apply { real.horizontalLineToRelative(dx) }
    fun horizontalLineToRelative(dx: Float): m_2 = h(dx)

    fun i(x: Float, y: Float): m_2 = apply { real.lineTo(x, y) }
    fun lineTo(x: Float, y: Float): m_2 = i(x, y)

    fun j(dx: Float, dy: Float): m_2 = apply { real.lineToRelative(dx, dy) }
    fun lineToRelative(dx: Float, dy: Float): m_2 = j(dx, dy)

    fun k(x: Float, y: Float): m_2 = apply { real.moveTo(x, y) }
    fun moveTo(x: Float, y: Float): m_2 = k(x, y)

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): m_2 =
        apply { real.reflectiveCurveTo(x1, y1, x2, y2) }

    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float): m_2 =
        apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): m_2 = m(dx1, dy1, dx2, dy2)

    fun o(y: Float): m_2 = apply { real.verticalLineTo(y) }
    fun verticalLineTo(y: Float): m_2 = o(y)

    fun p(dy: Float): m_2 = apply { real.verticalLineToRelative(dy) }
    fun verticalLineToRelative(dy: Float): m_2 = p(dy)
}
