/*
 * Calls the stored Function1 with a fixed argument chosen by `kind`. Kinds 0 to 2 pass one of
 * three fixed strings, kind 3 passes false and any other kind passes true.
 */
package app.music.ui;

public final class SourceSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * The argument's type depends on kind, so a callback paired with kinds 0 to 2 must accept a
     * String, and one paired with any other kind a Boolean.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public SourceSelectAction(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke("kw");
                return x7.n_2.a;
            case 1:
                this.callback.invoke("wy");
                return x7.n_2.a;
            case 2:
                this.callback.invoke("");
                return x7.n_2.a;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return x7.n_2.a;
            default:
                this.callback.invoke(Boolean.TRUE);
                return x7.n_2.a;
        }
    }
}
