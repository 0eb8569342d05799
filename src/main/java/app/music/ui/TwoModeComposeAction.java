/*
 * Composable lambda that draws either AppComposablesKt.ErrorView or ComposeComponents.TitleBar
 * from one captured String and one callback, with the Composer supplied at invoke.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.ComposeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class TwoModeComposeAction implements Function2 {
    public final int mode;
    public final Function0 $onRetry;
    public final String $title;

    public TwoModeComposeAction(String str, Function0 onRetry, int i, int i2) {
        // Mode comes from the last constructor argument; only 0 selects ErrorView, so any other
        // value, 1 or -1 alike, selects TitleBar.
        this.mode = i2;
        this.$title = str;
        this.$onRetry = onRetry;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = w0.d_2.updateChangedFlags(1);
                // Both branches pass the same two captured values in the same order and build the
                // changed-flags input from the literal 1.
                AppComposablesKt.ErrorView(this.$title, this.$onRetry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = w0.d_2.updateChangedFlags(1);
                ComposeComponents.TitleBar(this.$title, this.$onRetry, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
