// Adapter: app.ui.layout.h4_2 is R8's name for androidx.compose.material3.ShapesKt; a = LocalShapes, consumed
// as the field view g4_2 of the Shapes that MaterialTheme provides.
package app.ui.layout

import androidx.compose.material3.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object h4_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val real: ProvidableCompositionLocal<Shapes> =
        t0.Lowered.call("androidx.compose.material3.ShapesKt", "getLocalShapes", null)
            as ProvidableCompositionLocal<Shapes>

    @JvmField
    val a: ProvidableCompositionLocal<g4_2> = compositionLocalWithComputedDefaultOf { g4_2(real.currentValue) }
}
