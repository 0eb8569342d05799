/*
 * Wraps a no-argument Kotlin function together with an integer tag and, when invoked, runs the
 * wrapped function and returns Unit.
 */
package app.music.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int actionType;
    
    public ActionWrapper(Function0 action, int actionType) {
        this.actionType = actionType;
        this.action = action;
    }
    
    @Override
    public final Object invoke() {
        // All five branches behave the same, so actionType does not change the result: any value,
        // including ones outside 0 to 3, invokes action exactly once and returns Unit.
        switch (actionType) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
