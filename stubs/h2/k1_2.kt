// Adapter: h2.k1_2 is R8's name for androidx.compose.ui.platform.CompositionLocalsKt (letters in the real
// declaration order: f = LocalDensity, l = LocalLayoutDirection).
package h2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object k1_2 {
    @JvmField
    val f: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
