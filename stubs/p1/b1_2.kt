// Adapter: p1.b1_2(colors) is R8's constructor call of androidx.compose.ui.graphics.SweepGradient (internal
// constructor): a factory function that hands back the real Brush.sweepGradient(colors); the colors come as
// boxes (p1.x_2 or Color).
package p1

import androidx.compose.ui.graphics.Brush

fun b1_2(colors: List<*>): Brush = Brush.sweepGradient(colors.map { x_2.toColor(it) })
