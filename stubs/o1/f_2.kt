// Adapter: o1.f_2 is R8's name for androidx.compose.ui.geometry.Size; c = getMinDimension-impl (on the
// packed value or on a Size).
package o1

import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import kotlin.math.min

object f_2 {
    @JvmStatic
    fun c(size: Long): Float =
        min(abs(Float.fromBits((size shr 32).toInt())), abs(Float.fromBits(size.toInt())))

    @JvmStatic
    fun c(size: Size): Float = size.minDimension
}
