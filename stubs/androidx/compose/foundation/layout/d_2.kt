// Adapter: androidx.compose.foundation.layout.d_2 is R8's name for foundation-layout SizeKt (size and
// fill modifiers); hands on to the real foundation-layout. Dp values travel as plain numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    // fillMaxSize on the empty Modifier.
    @JvmStatic fun c(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

    @JvmStatic fun e(modifier: Modifier?, fraction: Float): Modifier = (modifier ?: Modifier).fillMaxWidth(fraction)

    @JvmStatic fun f(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    // heightIn$default: bit 0 of defaults leaves min unspecified, bit 1 max.
    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic fun l(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    @JvmStatic fun p(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
}
