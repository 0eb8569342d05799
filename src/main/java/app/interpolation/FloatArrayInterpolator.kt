/*
 * Maps an animation fraction onto straight lines between evenly spaced sample values, returning
 * exactly 0 or 1 at or beyond the ends.
 */
package app.interpolation

import android.view.animation.Interpolator
import kotlin.math.min

abstract class FloatArrayInterpolator(val values: FloatArray) : Interpolator {
    val step = 1f / (values.size - 1)

    final override fun getInterpolation(input: Float): Float {
        if (input >= 1f) return 1f
        if (input <= 0f) return 0f

        // 在相邻两个采样值之间线性插值
        val position = min((input * (values.size - 1)).toInt(), values.size - 2)
        // With 5 values, step is 0.25, so input 0.6 gives position 2, quantized 0.1, and a result
        // 40% of the way from values[2] to values[3].
        val quantized = input - position * step

        return values[position] + (values[position + 1] - values[position]) * (quantized / step)
    }
}
