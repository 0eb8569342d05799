// Adapter: material.ColorSchemeLocal is an invented name for material3 LocalColorScheme; local = t0.o0_2.a.
package material

import androidx.compose.runtime.ProvidableCompositionLocal

object ColorSchemeLocal {
    @JvmField
    val local: ProvidableCompositionLocal<t0.m0_2> = t0.o0_2.a
}
