/*
 * Callback that does nothing and returns Unit; both switch branches return the same value, so mode
 * has no effect on the result.
 */
package app.music.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    public final int mode;

    public NoOpAction(int i) {
        this.mode = i;
    }

    @Override // k8.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                return unit;
            default:
                return unit;
        }
    }
}
