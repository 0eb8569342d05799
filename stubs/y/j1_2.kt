// Adapter: y.j1_2 is R8's name for foundation OverscrollConfiguration_androidKt; a is the real
// LocalOverscrollConfiguration.
package y

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal

@OptIn(ExperimentalFoundationApi::class)
object j1_2 {
    @JvmField val a: ProvidableCompositionLocal<OverscrollConfiguration?> = LocalOverscrollConfiguration
}
