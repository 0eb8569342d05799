// Adapter: colors.ColorFactory is an invented name for the androidx.compose.ui.graphics.Color statics that
// data classes use on packed colors: colorsEqual = Color.equals-impl0, colorToString = Color.toString-impl.
package colors

import androidx.compose.ui.graphics.Color

object ColorFactory {
    /** Color.$stable, read before hashing. */
    @JvmField
    val marker: Int = 0

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
