package app.screen;

import kotlin.jvm.functions.Function1;
import w0.b1_2;
import w0.v0_2;
import kotlin.Unit;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public final v0_2 backStack;

    public IntStateSetter(v0_2 selectedTabState, int kind) {
        this.kind = kind;
        this.backStack = selectedTabState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer. Null throws NullPointerException on unboxing;
        // any other type throws ClassCastException.
        int i = (Integer) obj;
        // Both kinds pass the value to h unchanged.
        switch (this.kind) {
            case 0:
                ((b1_2) this.backStack).h(i);
                return Unit.INSTANCE;
            default:
                ((b1_2) this.backStack).h(i);
                return Unit.INSTANCE;
        }
    }
}
