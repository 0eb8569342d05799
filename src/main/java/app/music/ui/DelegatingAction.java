package app.music.ui;

import functions.VoidAction;
import lang.Unit;

/**
 * Runs the wrapped action and returns Unit, whatever that action returned.
 */
public final class DelegatingAction implements VoidAction {
    public final VoidAction action;

    public DelegatingAction(VoidAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
