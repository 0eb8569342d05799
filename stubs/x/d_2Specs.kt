// Helper of the x.d_2 adapter: infiniteRepeatable has no Java-callable form, so x.d_2.o hands on through
// here to the real one.
@file:JvmName("d_2Specs")
package x

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

fun <T> restartRepeatable(animation: DurationBasedAnimationSpec<T>): InfiniteRepeatableSpec<T> =
    infiniteRepeatable(animation, RepeatMode.Restart)
