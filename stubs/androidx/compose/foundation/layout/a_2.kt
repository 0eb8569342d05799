// Adapter: androidx.compose.foundation.layout.a_2 is R8's name for foundation-layout PaddingKt (merged with
// AspectRatioKt); hands on to the real foundation-layout. Dp values travel as plain numbers; a trailing
// int is the $default mask (a set bit leaves that padding at 0).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a_2 {
    // PaddingValues$default with bit 0 set: no horizontal padding, the value is the vertical one.
    @JvmStatic fun a(value: Dp, defaults: Int): PaddingValues =
        if (defaults and 1 != 0) PaddingValues(vertical = value) else PaddingValues(value)

    @JvmStatic fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic fun i(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    @JvmStatic fun i(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    @JvmStatic fun j(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    @JvmStatic fun k(modifier: Modifier, horizontal: Number, vertical: Number, defaults: Int): Modifier =
        modifier.padding(pad(horizontal, defaults, 1), pad(vertical, defaults, 2))

    @JvmStatic fun m(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, defaults: Int): Modifier =
        modifier.padding(pad(start, defaults, 1), pad(top, defaults, 2), pad(end, defaults, 4), pad(bottom, defaults, 8))

    private fun pad(value: Number, defaults: Int, bit: Int): Dp = if (defaults and bit != 0) 0.dp else value.toFloat().dp
}
