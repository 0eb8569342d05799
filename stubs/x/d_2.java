// Adapter: x.d_2 is R8's name for animation-core AnimationSpecKt merged with InfiniteTransitionKt; hands on
// to the real tween, infiniteRepeatable, rememberInfiniteTransition and animateFloat. Java, so that the
// composables get the caller's composer.
package x;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public class d_2 {
    // tween$default with the delay left at its default (bit 1 of defaults).
    public static <T> TweenSpec<T> r(int durationMillis, int defaults, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    // infiniteRepeatable$default: the repeat mode is Restart, the start offset its default.
    public static <T> InfiniteRepeatableSpec<T> o(DurationBasedAnimationSpec<T> animation, int defaults) {
        return d_2Specs.restartRepeatable(animation);
    }

    public static InfiniteTransition p(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    // animateFloat from 0f (the initial value is left out; changed keeps the real parameter positions).
    public static State<Float> g(InfiniteTransition transition, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, 0.0f, targetValue, animationSpec, label, composer,
                changed, defaults);
    }
}
