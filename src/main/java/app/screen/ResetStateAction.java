/*
 * Zero-argument action that resets three Compose states, with values chosen by kind. Every kind
 * sets the visible state to false. Kind 0 clears the other two to null; kind 1 sets the selection
 * to y7.s_2.a and loading to false; any other kind resets the selection the same way but writes
 * loading through ThemeKt.setBooleanState.
 */
package app.screen;

import app.ui.theme.ThemeKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState<Boolean> visibleState;
    /**
     * Left untyped because kind 0 writes null here while the other kinds write y7.s_2.a.
     */
    public final MutableState selectedState;
    public final MutableState<Boolean> loadingState;

    public ResetStateAction(MutableState<Boolean> mutableState, MutableState mutableState2, MutableState<Boolean> mutableState3, int kind) {
        this.kind = kind;
        this.visibleState = mutableState;
        this.selectedState = mutableState2;
        this.loadingState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedState.setValue(null);
                this.loadingState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedState.setValue(y7.s_2.a);
                this.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedState.setValue(y7.s_2.a);
                ThemeKt.setBooleanState(this.loadingState, false);
                return Unit.INSTANCE;
        }
    }
}
