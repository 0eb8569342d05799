// Adapter: app.ui.layout.o0_2 is another name of t0.o0_2 (material3 LocalColorScheme, contentColorFor).
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

object o0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<t0.m0_2> = t0.o0_2.a

    @JvmStatic
    fun b(backgroundColor: Long, composer: Composer): Long = t0.o0_2.b(backgroundColor, composer)
}
