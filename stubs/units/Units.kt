// Invented names for androidx.compose.ui.unit statics on packed values: TextUnits (TextUnit type / value /
// pack), UnitTypes (TextUnitType.equals-impl0), ConstraintValues (Constraints min/max width/height, handed
// to the real Constraints through its published JVM methods), ScreenDensity (unit.ScreenDensity).
package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias ScreenDensity = unit.ScreenDensity

object TextUnits {
    const val SP: Long = 0x1_0000_0000L
    const val EM: Long = 0x2_0000_0000L

    /** TextUnit.getType-UIouoOA: the packed unit type. */
    @JvmStatic
    fun type(textUnit: Long): Long = textUnit and 0xFF_0000_0000L

    /** TextUnit.getValue-impl. */
    @JvmStatic
    fun value(textUnit: Long): Float = Float.fromBits(textUnit.toInt())

    /** The real TextUnit of a packed value (sp, em or unspecified). */
    @JvmStatic
    fun toTextUnit(textUnit: Long): TextUnit = when (type(textUnit)) {
        SP -> TextUnit(value(textUnit), TextUnitType.Sp)
        EM -> TextUnit(value(textUnit), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /** TextUnitKt.pack(type, value). */
    @JvmStatic
    fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

object UnitTypes {
    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = first == second
}

object ConstraintValues {
    private fun read(name: String, constraints: Long): Int =
        Constraints::class.java.getMethod(name, Long::class.javaPrimitiveType).invoke(null, constraints) as Int

    @JvmStatic
    fun minWidth(constraints: Long): Int = read("getMinWidth-impl", constraints)

    @JvmStatic
    fun maxWidth(constraints: Long): Int = read("getMaxWidth-impl", constraints)

    @JvmStatic
    fun minHeight(constraints: Long): Int = read("getMinHeight-impl", constraints)

    @JvmStatic
    fun maxHeight(constraints: Long): Int = read("getMaxHeight-impl", constraints)
}
