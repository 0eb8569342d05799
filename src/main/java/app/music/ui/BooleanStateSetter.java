/*
 * Writes a fixed Boolean into one MutableState, chosen by kind: kinds 0 and 2 write true, and
 * kinds 1, 3 and 4 write false. Kinds 5 and 6 hand false to SearchScreenBlock.setBooleanState
 * instead of writing it directly, and every call returns Unit.
 */
package app.music.ui;

import app.screen.SearchScreenBlock;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function0 {

    public final int kind;

    public final MutableState state;

    public BooleanStateSetter(int kind, MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int n10 = kind;
        Unit unit = Unit.INSTANCE;
        Boolean valueOf = Boolean.valueOf(true);
        switch (n10) {
            case 0:
                this.state.setValue(valueOf);
                return unit;
            case 1:
                Boolean valueOf2 = Boolean.valueOf(false);
                this.state.setValue(valueOf2);
                return unit;
            case 2:
                this.state.setValue(Boolean.valueOf(true));
                return unit;
            case 3:
                this.state.setValue(Boolean.valueOf(false));
                return unit;
            case 4:
                Boolean valueOf3 = Boolean.valueOf(false);
                this.state.setValue(valueOf3);
                return unit;
            case 5:
                SearchScreenBlock.setBooleanState(this.state, false);
                return unit;
            case 6:
                SearchScreenBlock.setBooleanState(this.state, false);
                return unit;
        }
        // Any kind outside 0 to 6, such as 9, lands here and writes false, the same as kind 1.
        Boolean valueOf3 = Boolean.valueOf(false);
        this.state.setValue(valueOf3);
        return unit;
    }
}
