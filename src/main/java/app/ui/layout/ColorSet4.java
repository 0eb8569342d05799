/*
 * Immutable set of four colour values stored as longs, with equality and hashing over all four.
 */
package app.ui.layout;

public final class ColorSet4 {
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long borderColor;

    public ColorSet4(long j, long j2, long j3, long j4) {
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.tertiaryColor = j3;
        this.borderColor = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet4)) {
            return false;
        }
        ColorSet4 dataBorderColors = (ColorSet4) obj;
        long j = dataBorderColors.primaryColor;
        // Each pair is compared with p1.x_2.c rather than ==, and the first mismatch returns
        // false.
        if (!p1.x_2.c(this.primaryColor, j)) {
            return false;
        }
        if (!p1.x_2.c(this.secondaryColor, dataBorderColors.secondaryColor)) {
            return false;
        }
        if (!p1.x_2.c(this.tertiaryColor, dataBorderColors.tertiaryColor)) {
            return false;
        }
        if (!p1.x_2.c(this.borderColor, dataBorderColors.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from primaryColor's hash times 31, folds in secondaryColor and tertiaryColor
        // through w.a_2.c with 31 each time, and adds borderColor's hash last.
        return Long.hashCode(this.borderColor) + w.a_2.c(w.a_2.c(Long.hashCode(this.primaryColor) * 31, this.secondaryColor, 31), this.tertiaryColor, 31);
    }
}
