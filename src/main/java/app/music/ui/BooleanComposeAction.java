/*
 * Composable lambda that, given a Composer, draws one of two screens from the same captured
 * Boolean and callback: mode 0 draws AppComposablesKt.LoadingButton, and any other mode draws
 * AppScreens.SettingsScreen.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class BooleanComposeAction implements Function2 {
    /**
     * Set from the constructor's last argument, and only 0 is tested, so 1, 2 or -1 all reach the
     * SettingsScreen branch.
     */
    public final int mode;
    public final boolean $isLoading;
    public final Function0 $onSettingsClick;

    public BooleanComposeAction(boolean z, Function0 onSettingsClick, int i, int i2) {
        this.mode = i2;
        this.$isLoading = z;
        this.$onSettingsClick = onSettingsClick;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast and unboxed, but its value reaches neither call; each
        // branch hands a fixed literal to updateChangedFlags instead.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = w0.d_2.updateChangedFlags(1);
                AppComposablesKt.LoadingButton(this.$isLoading, this.$onSettingsClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = w0.d_2.updateChangedFlags(49);
                AppScreens.SettingsScreen(this.$isLoading, this.$onSettingsClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
