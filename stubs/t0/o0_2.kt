// Adapter: t0.o0_2 is R8's name for androidx.compose.material3.ColorSchemeKt: a = LocalColorScheme (read as
// the field view t0.m0_2 of the ColorScheme that MaterialTheme provides, as its leaf name material.SchemeColors
// so that it passes as every name), b = contentColorFor(color).
package t0

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object o0_2 {
    /** The real LocalColorScheme (internal in material3). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: ProvidableCompositionLocal<ColorScheme> =
        Lowered.call("androidx.compose.material3.ColorSchemeKt", "getLocalColorScheme", null)
            as ProvidableCompositionLocal<ColorScheme>

    /** LocalColorScheme as lowered code consumes it: the current ColorScheme as a t0.m0_2. */
    @JvmField
    val a: ProvidableCompositionLocal<m0_2> =
        compositionLocalWithComputedDefaultOf { material.SchemeColors(real.currentValue) }

    /** contentColorFor(backgroundColor). */
    @JvmStatic
    fun b(backgroundColor: Long, composer: Composer): Long =
        Lowered.call(
            "androidx.compose.material3.ColorSchemeKt", "contentColorFor-ek8zF_U", null, backgroundColor, composer, 0
        ) as Long
}
