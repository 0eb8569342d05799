/*
 * Draws a disc into a Compose DrawScope in a fixed order, so each layer paints over the one before
 * it. First comes a radial-gradient fill, then thirty-one concentric groove strokes, then a ring
 * stroked with a five-stop gradient. Last, a faint circle is painted straight onto the underlying
 * canvas.
 */
package app.backup

import p1.b1_2
import p1.s0_2

/**
 * 圆环绘制器。
 *
 * 绘制径向渐变的盘面、一圈圈纹路、扫光描边，再在中心叠加一层半透明遮罩。
 */
class DiscRingDrawer(
    @JvmField val baseColor: Long,
    @JvmField val ringColor: Long,
) : Function1<Any?, Any?> {

    override fun invoke(drawScopeArg: Any?): Any? {
        val drawScope = drawScopeArg as androidx.compose.ui.graphics.drawscope.DrawScope
        val radius = o1.f_2.c(drawScope.size) / 2.0f
        val base = baseColor
        val innerColor = p1.x_2.b(base, 0.95f)
        val middleColor = p1.x_2.b(base, 1.0f)
        val outerColor = p1.x_2.b(base, 1.0f)
        val discColors = arrayOf(p1.x_2(innerColor), p1.x_2(middleColor), p1.x_2(outerColor))
        r1.e_2.t(drawScope, x6.f_2.C(y7.l_2.N(*discColors), 1.02f * radius, 10), radius, null, 124)
        var grooveRadius = 0.28f * radius
        // The span from 0.28r to 0.95r is split into 30 steps while the loop runs 31 times, so the
        // last groove lands on 0.95r. With r = 100 the step is about 2.23, and the grooves sit at
        // 28, about 30.23, and so on up to 95. The seven grooves for i = 0, 5, … 30 get width 1.4.
        val grooveStep = (0.95f * radius - grooveRadius) / 30
        for (i in 0 until 31) {
            // 每第五道纹路加粗
            val stroke = r1.i_2(0, 0, if (i % 5 == 0) 1.4f else 0.7f, 0.0f, 30)
            r1.e_2.O(drawScope, ringColor, grooveRadius, 0L, stroke, 108)
            grooveRadius += grooveStep
        }
        val transparent = p1.x_2.k
        val black = p1.x_2.d
        val darkSheen = p1.x_2.b(black, 0.18f)
        val lightSheen = p1.x_2.b(black, 0.1f)
        val sheenColors = arrayOf(
            p1.x_2(transparent),
            p1.x_2(darkSheen),
            p1.x_2(transparent),
            p1.x_2(lightSheen),
            p1.x_2(transparent),
        )
        val sheen = y7.l_2.N(*sheenColors)
        r1.e_2.t(drawScope, b1_2(sheen), 0.97f * radius, r1.i_2(0, 0, radius * 0.035f, 0.0f, 30), 108)
        val canvas = drawScope.drawContext.canvas
        val paint = s0_2.g()
        paint.color = p1.x_2.toColor(p1.x_2.b(black, 0.06f))
        canvas.drawCircle(drawScope.center, radius * 0.82f, paint)
        return x7.n_2.a
    }
}
