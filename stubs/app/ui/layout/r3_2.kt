// Adapter: app.ui.layout.r3_2 is R8's name for androidx.compose.material3.ProgressIndicatorKt; hands on to the
// real indicators. R8 moved the primitive parameters and the changed/default bits to the front.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object r3_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate. */
    @JvmStatic
    fun a(
        strokeWidth: Float, strokeCap: Int, changed: Int, default: Int, color: Long, trackColor: Long,
        modifier: Modifier?, composer: Composer
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w", null, modifier,
            color, strokeWidth, trackColor, strokeCap, composer, changed, default
        )
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap). */
    @JvmStatic
    fun c(
        progress: Float, strokeCap: Int, changed: Int, default: Int, color: Long, trackColor: Long,
        modifier: Modifier?, composer: Composer
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.ProgressIndicatorKt", "LinearProgressIndicator-_5eSR-E", null, progress,
            modifier, color, trackColor, strokeCap, composer, changed, default
        )
    }
}
