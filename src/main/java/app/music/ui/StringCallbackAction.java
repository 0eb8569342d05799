/*
 * Click handler that passes its captured String to a captured one-argument callback; each of the
 * three branches makes the identical call, so mode changes nothing.
 */
package app.music.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringCallbackAction implements Function0 {
    public final int mode;
    public final Function1 $onValueChange;
    public final String $query;

    public StringCallbackAction(int i, String str, Function1 function1) {
        this.mode = i;
        this.$onValueChange = function1;
        this.$query = str;
    }

    @Override // k8.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The String captured at construction is sent on every invoke, and the callback's
                // result is discarded.
                this.$onValueChange.invoke(this.$query);
                return Unit.INSTANCE;
            case 1:
                this.$onValueChange.invoke(this.$query);
                return Unit.INSTANCE;
            default:
                this.$onValueChange.invoke(this.$query);
                return Unit.INSTANCE;
        }
    }
}
