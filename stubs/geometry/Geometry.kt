// Invented names for androidx.compose.ui.geometry statics: OffsetRounding.round = IntOffset round-k-4lQ0M,
// Size.width = getWidth-impl, on packed values.
package geometry

import kotlin.math.roundToInt

object OffsetRounding {
    /** Offset.round(): the packed IntOffset of a packed Offset. */
    @JvmStatic
    fun round(offset: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()).roundToInt()
        val y = Float.fromBits(offset.toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}

object Size {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
