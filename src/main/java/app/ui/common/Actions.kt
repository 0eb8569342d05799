package app.ui.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Kind 24: forwards the click to onClick. */
class ClickAction(val onClick: Function0<Any?>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onClick()
        return Unit
    }
}

/**
 * The vinyl record's overlays. Kind 1 draws the label's spindle hole and rim over the cover; kind 2
 * the light sheen across the whole record.
 */
class VinylOverlayDrawer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val radius = draw.size.minDimension / 2f
        if (kind == 1) {
            draw.drawCircle(Color(0x33000000), radius = radius, style = Stroke(width = radius * 0.04f))
            draw.drawCircle(Color(0xFF111111), radius = radius * 0.08f)
        } else {
            draw.drawCircle(
                Brush.linearGradient(
                    listOf(Color.White.copy(alpha = 0.12f), Color.Transparent, Color.White.copy(alpha = 0.06f)),
                    start = Offset.Zero,
                    end = Offset(draw.size.width, draw.size.height)
                ),
                radius = radius
            )
        }
        return Unit
    }
}
