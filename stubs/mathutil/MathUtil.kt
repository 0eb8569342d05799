// Adapter: mathutil.MathUtil is an invented name for kotlin.math.MathKt; roundToInt.
package mathutil

import kotlin.math.roundToInt

object MathUtil {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
