package app.ui.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws the record: a disc in grooveColor with thin concentric grooves in highlightColor. */
class VinylGrooveDrawer(val grooveColor: Long, val highlightColor: Long) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val radius = draw.size.minDimension / 2f
        draw.drawCircle(Color(grooveColor.toULong()), radius = radius)
        val highlight = Color(highlightColor.toULong())
        var ring = radius * 0.95f
        while (ring > radius * 0.32f) {
            draw.drawCircle(highlight, radius = ring, style = Stroke(width = 1f))
            ring -= radius * 0.05f
        }
        return Unit
    }
}
