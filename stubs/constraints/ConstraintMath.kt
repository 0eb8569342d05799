// Invented name for androidx.compose.ui.unit.ConstraintsKt: offset(horizontal, constraints, vertical) =
// Constraints.offset-NN6Ew-U on the packed value, handed to the real function through its JVM method.
package constraints

object ConstraintMath {
    @JvmStatic
    fun offset(horizontal: Int, constraints: Long, vertical: Int): Long =
        Class.forName("androidx.compose.ui.unit.ConstraintsKt")
            .getMethod("offset-NN6Ew-U", Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(null, constraints, horizontal, vertical) as Long
}
