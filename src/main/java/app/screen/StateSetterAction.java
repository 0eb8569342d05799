/*
 * Zero-argument action that writes a fixed value chosen by kind to one captured Boolean Compose
 * state, so that callers pick the kind to set it true, set it false, toggle it or clear it. Kinds
 * 2, 3 and 4 also log under the MainActivity tag before writing.
 */
package app.screen;

import android.util.Log;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState<Boolean> state;

    public StateSetterAction(int kind, MutableState<Boolean> mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // True is set by kinds 1, 2, 4, 6, 9, 10, 12, 14, 16, 17, 21, 22, 23 and 25, and false by
        // kinds 0, 3, 5, 7, 8, 11, 13, 15, 18, 19, 20, 26 and 27. Kind 24 toggles the value, and
        // kind 28 and every other value write null.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2: {
                Log.d("MainActivity", "Main mini player clicked");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                Log.d("MainActivity", "Main full player back clicked");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                // This is the branch that runs when MusicPlayerManager fires the callback
                // RegisterCallbackJob registers, so each firing marks the full player as shown.
                Log.d("MainActivity", "Main full player callback triggered");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24: {
                // Toggles the current value.
                MutableState<Boolean> state = this.state;
                // Unboxing the current value throws NullPointerException if an earlier kind 28 or
                // default call left null in the state.
                state.setValue(!state.getValue());
                return Unit.INSTANCE;
            }
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                // Null is stored even though the field is typed Boolean, so code that unboxes this
                // state must allow for it.
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Any kind above 28, and any negative kind, lands here and writes null as kind 28
            // does.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
