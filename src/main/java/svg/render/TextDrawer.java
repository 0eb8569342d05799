/*
 * Draws successive text runs onto the canvas of a render context. It starts at a given point,
 * paints each run with the fill paint, the stroke paint or both, and moves right after each run.
 */
package svg.render;

import android.graphics.Canvas;

import app.ui.screen.FontUtils;

public class TextDrawer extends FontUtils {
    public final RenderContext renderContext;
    public float currentX;
    public float currentY;

    public TextDrawer(RenderContext context, float x, float y) {
        super(0);
        this.renderContext = context;
        this.currentX = x;
        this.currentY = y;
    }

    @Override
    public void setAccessibilityText(String text) {
        if (this.renderContext.isVisible()) {
            PaintStyle style = (PaintStyle) this.renderContext.state;
            if (style.hasFill) {
                ((Canvas) this.renderContext.canvas).drawText(text, this.currentX, this.currentY, style.fillPaint);
            }
            PaintStyle style2 = (PaintStyle) this.renderContext.state;
            if (style2.hasStroke) {
                ((Canvas) this.renderContext.canvas).drawText(text, this.currentX, this.currentY, style2.strokePaint);
            }
        }
        // The pen advances by the fill paint's measured width even when the element is hidden or
        // unpainted, so later runs keep their place.
        this.currentX += ((PaintStyle) this.renderContext.state).fillPaint.measureText(text);
    }
}
