// Invented name for androidx.compose.ui.geometry.OffsetKt: pack(x, y) = Offset(x, y) as its packed value.
package packing

object OffsetPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = android.support.v4.media.session.h_2.f(x, y)
}
