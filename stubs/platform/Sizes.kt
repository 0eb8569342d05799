// Invented name for androidx.compose.ui.geometry.SizeKt: pack(width, height) = Size(width, height) as its
// packed value.
package platform

object Sizes {
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
