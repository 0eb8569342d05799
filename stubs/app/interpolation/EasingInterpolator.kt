// Adapter: app.interpolation.EasingInterpolator is R8's merge of androidx.interpolator's three lookup-table
// presets (kind 0 = LinearOutSlowInInterpolator, 1 = FastOutLinearInInterpolator, DEFAULT_CURVE =
// FastOutSlowInInterpolator, as material's AnimationUtils uses them); hands on to the real interpolator.
package app.interpolation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

class EasingInterpolator(kind: Int) : Interpolator {
    private val real: Interpolator = when (kind) {
        0 -> LinearOutSlowInInterpolator()
        1 -> FastOutLinearInInterpolator()
        else -> FastOutSlowInInterpolator()
    }

    override fun getInterpolation(input: Float): Float = real.getInterpolation(input)

    companion object {
        const val DEFAULT_CURVE: Int = 2
    }
}
