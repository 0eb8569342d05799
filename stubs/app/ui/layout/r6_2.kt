// Adapter: app.ui.layout.r6_2 is R8's name for androidx.compose.material3.TypographyKt; a = LocalTypography,
// consumed as the field view q6_2 of the Typography that MaterialTheme provides (as its subclass
// material.TypeScale, so that it passes as both names).
package app.ui.layout

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object r6_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: ProvidableCompositionLocal<Typography> =
        t0.Lowered.call("androidx.compose.material3.TypographyKt", "getLocalTypography", null)
            as ProvidableCompositionLocal<Typography>

    @JvmField
    val a: ProvidableCompositionLocal<q6_2> =
        compositionLocalWithComputedDefaultOf { material.TypeScale(real.currentValue) }
}
