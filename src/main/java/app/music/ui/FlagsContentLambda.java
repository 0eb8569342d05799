/*
 * Passes three captured flags and two callbacks to UiComponents.EmptyState, together with the
 * composer and a fixed value run through w0.d_2.Y.
 */
package app.music.ui;

import app.ui.screen.UiComponents;

public final class FlagsContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public FlagsContentLambda(boolean flag1, boolean flag2, boolean flag3, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onClear, int i) {
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.flagThree = flag3;
        this.first = onRetry;
        this.second = onClear;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).getClass();
        // Unlike the bits-based lambdas, this number is fixed and does not depend on anything
        // passed to the constructor.
        int i = w0.d_2.Y(27649);
        UiComponents.EmptyState(flagOne, flagTwo, flagThree, first, second, c, i);
        return x7.n_2.a;
    }
}
