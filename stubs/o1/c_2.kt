// Adapter: o1.c_2 is R8's name for androidx.compose.ui.geometry.Offset; d = getX-impl on the packed value,
// a_4 = the packed value of a boxed Offset.
package o1

object c_2 {
    @JvmStatic
    fun a_4(offset: Any?): Long {
        val real = offset as androidx.compose.ui.geometry.Offset
        return (real.x.toRawBits().toLong() shl 32) or (real.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())
}
