/*
 * Walks text runs for the SVG renderer in one of two modes fixed at construction. Mode 0 appends
 * each run's glyph outlines to a caller-owned Path, as used for clip paths. Mode 1 unions each
 * run's box, and the box of any referenced textPath path, into a RectF. In both modes the x
 * position moves right by each run's width, so runs must be fed in drawing order.
 */
package svg.render;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.ui.screen.FontUtils;

public final class TextPathHelper extends FontUtils {
    /**
     * Holds a Path in mode 0 and a RectF in mode 1; each method casts it according to the mode.
     */
    public final Object bounds;
    public final RenderContext context;
    public final float baselineY;
    public float currentX;
    public final int mode;

    // Mode 1: collects the bounds of the text into a RectF.
    public TextPathHelper(RenderContext context, float x, float baseline) {
        super(0);
        this.mode = 1;
        this.context = context;
        this.bounds = new RectF();
        this.currentX = x;
        this.baselineY = baseline;
    }

    // Mode 0: appends the outlines of the text to the given path.
    public TextPathHelper(RenderContext context, float x, float y, Path path) {
        super(0);
        this.mode = 0;
        this.context = context;
        this.currentX = x;
        this.baselineY = y;
        this.bounds = path;
    }

    @Override
    public final boolean isValidFont(SvgNode node) {
        switch (this.mode) {
            case 0:
                // In outline mode a textPath is refused with a warning and a false result.
                if (node instanceof TextPathElement) {
                    Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                    return false;
                }
                return true;
            default:
                if (node instanceof TextPathElement) {
                    TextPathElement textPathElement = (TextPathElement) node;
                    SvgElement referenced = textPathElement.document.findElementById(textPathElement.href);
                    if (referenced == null) {
                        RenderContext.logError("TextPath path reference '%s' not found", textPathElement.href);
                    } else {
                        PathElement pathElement = (PathElement) referenced;
                        // The referenced path is rebuilt from its path data and moved by its own
                        // transform, if it has one, before its bounds are taken.
                        Path path = new PathBuilder(pathElement.pathData).path;
                        Matrix matrix = pathElement.transform;
                        if (matrix != null) {
                            path.transform(matrix);
                        }
                        RectF pathBounds = new RectF();
                        path.computeBounds(pathBounds, true);
                        ((RectF) this.bounds).union(pathBounds);
                    }
                    // Returns false whether or not the reference was found; a missing reference
                    // only logs an error.
                    return false;
                }
                return true;
        }
    }

    @Override
    public final void setAccessibilityText(String text) {
        switch (this.mode) {
            case 0:
                if (this.context.isVisible()) {
                    Path path = new Path();
                    ((PaintStyle) this.context.state).fillPaint.getTextPath(text, 0, text.length(), this.currentX, this.baselineY, path);
                    ((Path) this.bounds).addPath(path);
                }
                this.currentX += ((PaintStyle) this.context.state).fillPaint.measureText(text);
                return;
            default:
                if (this.context.isVisible()) {
                    Rect bounds = new Rect();
                    ((PaintStyle) this.context.state).fillPaint.getTextBounds(text, 0, text.length(), bounds);
                    RectF textBounds = new RectF(bounds);
                    // getTextBounds gives a box relative to an origin on the baseline. For a box
                    // from (0, -20) to (40, 5), with x 10 and baseline 100, the union gains (10,
                    // 80) to (50, 105).
                    textBounds.offset(this.currentX, this.baselineY);
                    ((RectF) this.bounds).union(textBounds);
                }
                this.currentX += ((PaintStyle) this.context.state).fillPaint.measureText(text);
                return;
        }
    }
}
