// Adapter: t0.w0_2 is R8's name for androidx.compose.material3.ContentColorKt; a = LocalContentColor.
package t0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object w0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
