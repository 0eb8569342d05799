/*
 * Per-child layout data with value equality: a weight that defaults to 0, a fill flag that
 * defaults to true, and an optional cross-axis alignment. Two instances with the same three values
 * compare equal and hash equally.
 */
package app.layout

class RowColumnParentData {
    @JvmField
    var weight: Float = 0f

    @JvmField
    var fill: Boolean = true

    @JvmField
    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is RowColumnParentData) {
                // Float.compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, unlike
                // ==.
                if (weight.compareTo(other.weight) == 0 &&
                    fill == other.fill &&
                    crossAxisAlignment == other.crossAxisAlignment
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines weight, fill and alignment with factor 31, where a null alignment counts as 0.
        val result = (weight.hashCode() * 31 + fill.hashCode()) * 31
        return (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String = buildString {
        append("RowColumnParentData(")
        append("weight=")
        append(weight)
        append(", ")
        append("fill=")
        append(fill)
        append(", ")
        append("crossAxisAlignment=")
        append(crossAxisAlignment)
        append(", ")
        // Always printed as null, because the class holds no such field.
        append("flowLayoutData=null")
        append(")")
    }
}
