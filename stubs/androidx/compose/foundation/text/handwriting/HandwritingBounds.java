// Adapter: HandwritingBounds is an invented holder for foundation's handwriting-bounds offsets (top-level
// values of StylusHandwritingKt); hands on to the real values (Dp as float).
package androidx.compose.foundation.text.handwriting;

public final class HandwritingBounds {
    public static final float verticalOffset = StylusHandwritingKt.getHandwritingBoundsVerticalOffset();
    public static final float horizontalOffset = StylusHandwritingKt.getHandwritingBoundsHorizontalOffset();

    private HandwritingBounds() {
    }
}
