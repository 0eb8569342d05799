/*
 * Compose callback that stores its Integer argument in the captured MutableIntState.
 */
package app.screen;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Integer, before any state is written.
        int i = (Integer) obj;
        // Both kinds pass the value to setIntValue unchanged.
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.state).setIntValue(i);
                return Unit.INSTANCE;
            default:
                ((MutableIntState) this.state).setIntValue(i);
                return Unit.INSTANCE;
        }
    }
}
