// Adapter: h2.k1_2 is R8's name for androidx.compose.ui.platform.CompositionLocalsKt (l = LocalLayoutDirection).
package h2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object k1_2 {
    @JvmField
    val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
