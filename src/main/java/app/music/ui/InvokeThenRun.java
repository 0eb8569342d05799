/*
 * A no-argument callback that calls action with the stored string and then runs followUp. Both run
 * in the same order whatever the mode is.
 */
package app.music.ui;

public final class InvokeThenRun implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 action;
    public final kotlin.jvm.functions.Function0 followUp;
    public final String argument;
    /**
     * Both switch branches run identical steps, so every mode value behaves the same.
     */
    public final int mode;

    /**
     * The mode comes last in the argument list, after both callbacks and the string.
     */
    public InvokeThenRun(kotlin.jvm.functions.Function1 action, String argument, kotlin.jvm.functions.Function0 followUp, int i) {
        this.mode = i;
        this.action = action;
        this.argument = argument;
        this.followUp = followUp;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                kotlin.jvm.functions.Function1 func = this.action;
                String arg = this.argument;
                kotlin.jvm.functions.Function0 next = this.followUp;

                // followUp runs only if action returns normally. An exception thrown by action
                // skips it.
                func.invoke(arg);
                next.invoke();
                return x7.n_2.a;
            }

            default: {
                kotlin.jvm.functions.Function1 func = this.action;
                String arg = this.argument;
                kotlin.jvm.functions.Function0 next = this.followUp;

                func.invoke(arg);
                next.invoke();
                return x7.n_2.a;
            }
        }
    }
}
