/*
 * Immutable group of five float values. equals compares each pair through b3.e_2.a, and hashCode
 * chains them with w.a_2.a and a factor of 31.
 */
package app.ui.layout;

public final class InsetsFloats {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final float extra;

    public InsetsFloats(float f, float f2, float f3, float f4, float f5) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        this.extra = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof InsetsFloats)) {
            return false;
        }
        InsetsFloats that = (InsetsFloats) obj;
        return b3.e_2.a(this.start, that.start) && b3.e_2.a(this.top, that.top) && b3.e_2.a(this.end, that.end) && b3.e_2.a(this.bottom, that.bottom) && b3.e_2.a(this.extra, that.extra);
    }

    @Override
    public final int hashCode() {
        // The chain runs from start to bottom, and extra's hash is added last outside it, the same
        // shape ColorSet4 uses for its fourth value.
        return Float.hashCode(this.extra) + w.a_2.a(this.bottom, w.a_2.a(this.end, w.a_2.a(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }
}
