// Invented names for the androidx.compose.ui.geometry Offset / Size accessors on packed values:
// OffsetValues.x / y = Offset.getX-impl / getY-impl, SizeValues.width / height = Size.getWidth-impl /
// getHeight-impl.
package geometry

object OffsetValues {
    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits(offset.toInt())
}

object SizeValues {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
