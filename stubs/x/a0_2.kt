// Adapter: x.a0_2 is R8's name for animation-core EasingKt; hands on to the real easings.
package x

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

object a0_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val d: Easing = LinearEasing
}
