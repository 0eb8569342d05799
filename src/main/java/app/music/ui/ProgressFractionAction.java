/*
 * Returns the captured int divided by 100 as a Float; float division keeps fractions, so 75 gives
 * 0.75f and 150 gives 1.5f.
 */
package app.music.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressFractionAction implements Function0 {
    public final int $alpha;

    public ProgressFractionAction(int i) {
        this.$alpha = i;
    }

    @Override // k8.Function0
    public final Object invoke() {
        return Float.valueOf(this.$alpha / 100.0f);
    }
}
