package app.music.ui;

/**
 * Runs action with argument, then followUp, and returns x7.n_2.a.
 */
public final class InvokeThenRun implements k8.a_2 {
    public final k8.c_2 action;
    public final k8.a_2 followUp;
    public final String argument;
    public final int mode;

    public InvokeThenRun(k8.c_2 action, String argument, k8.a_2 followUp, int i) {
        this.mode = i;
        this.action = action;
        this.argument = argument;
        this.followUp = followUp;
    }

    @Override
    public final Object invoke() {
        // Every mode value takes the same path. followUp runs only if action returns normally; an
        // exception from action skips it.
        switch (this.mode) {
            case 0: {
                k8.c_2 func = this.action;
                String arg = this.argument;
                k8.a_2 next = this.followUp;

                func.invoke(arg);
                next.invoke();
                return x7.n_2.a;
            }

            default: {
                k8.c_2 func = this.action;
                String arg = this.argument;
                k8.a_2 next = this.followUp;

                func.invoke(arg);
                next.invoke();
                return x7.n_2.a;
            }
        }
    }
}
