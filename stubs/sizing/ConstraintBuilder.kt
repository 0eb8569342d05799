@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Adapter: sizing.ConstraintBuilder is an invented name for compose-ui-unit ConstraintsKt (Constraints
// travel as their packed long); hands on to the real Constraints.
package sizing

import androidx.compose.ui.unit.Constraints

object ConstraintBuilder {
    @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    // The widest width the packed form can hold next to a height of size (what fitPrioritizingHeight uses).
    @JvmStatic fun maxAllowedFor(size: Int): Int =
        Constraints.fitPrioritizingHeight(0, Int.MAX_VALUE - 1, size, size).maxWidth
}
