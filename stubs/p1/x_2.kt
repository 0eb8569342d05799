// Adapter: p1.x_2 is R8's name for androidx.compose.ui.graphics.Color, the boxed value class: an object
// holds the packed value in `a` (Color.value); statics are the Color.Companion constants (letters in the
// real declaration order: b Black, c Gray, d White, e Red ... k Transparent, l Unspecified), b(color, alpha)
// = copy(alpha) and c(a, b) = equals-impl0. graphics.ColorValue is a typealias of it.
package p1

import androidx.compose.ui.graphics.Color

class x_2(@JvmField val a: Long) {

    /** The real Color this box holds. */
    fun toColor(): Color = Color(a.toULong())

    override fun equals(other: Any?): Boolean = other is x_2 && other.a == a

    override fun hashCode(): Int = toColor().hashCode()

    override fun toString(): String = toColor().toString()

    companion object {
        private fun packed(color: Color): Long = color.value.toLong()

        @JvmField val b: Long = packed(Color.Black)
        @JvmField val c: Long = packed(Color.Gray)
        @JvmField val d: Long = packed(Color.White)
        @JvmField val e: Long = packed(Color.Red)
        @JvmField val f: Long = packed(Color.Green)
        @JvmField val g: Long = packed(Color.Blue)
        @JvmField val h: Long = packed(Color.Yellow)
        @JvmField val i: Long = packed(Color.Cyan)
        @JvmField val j: Long = packed(Color.Magenta)
        @JvmField val k: Long = packed(Color.Transparent)
        @JvmField val l: Long = packed(Color.Unspecified)

        @JvmField val black: Long = b
        @JvmField val white: Long = d

        /** The badge dot colour (the red of Color.Red). */
        @JvmField val accent: Long = e

        /** Color.copy(alpha = alpha) on a packed color. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = packed(Color(color.toULong()).copy(alpha = alpha))

        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = b(color, alpha)

        /** Color.equals-impl0: two packed colors are the same color. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** The packed value of a box: a real Color (as composition locals hand back), an x_2 or a long. */
        @JvmStatic
        fun unbox(value: Any?): Long = packed(toColor(value))

        /** The box of a real Color (null stays null). */
        @JvmStatic
        fun box(color: Color?): x_2? = color?.let { x_2(packed(it)) }

        /** The real Color of a packed value or of a box (x_2 or Color); used where lists of boxes meet the real API. */
        @JvmStatic
        fun toColor(value: Any?): Color = when (value) {
            is x_2 -> value.toColor()
            is Color -> value
            is Long -> Color(value.toULong())
            else -> throw IllegalArgumentException("not a color: $value")
        }
    }
}
