/*
 * Composable lambda with three constructors, each fixing mode and filling the same five Object
 * fields with values of different types. invoke casts those fields back according to mode and
 * forwards them with the Composer to a list screen, a playlist detail screen or an input dialog.
 * Mode and field types are set together, so the casts in each branch line up with what that
 * constructor stored.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class DispatchAction implements Function2 {
    // selects which screen is composed: 0 download list, 1 playlist detail, 2 input dialog
    public final int mode;
    public final Function0 $callback;
    /**
     * Holds the List in mode 0 and the first String in modes 1 and 2; the other val$ fields are
     * likewise reused for Strings or callbacks, so go by the mode, not the field name, to know
     * what each holds.
     */
    public final Object val$enabled;
    public final Object val$errorMessage;
    public final Object val$hasCookie;
    public final Object val$loginWebView;

    public DispatchAction(String str, String str2, String str3, String str4, Function0 callback, int i) {
        this.mode = 1;
        this.val$enabled = str;
        this.val$loginWebView = str2;
        this.val$hasCookie = str3;
        this.val$errorMessage = str4;
        this.$callback = callback;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = w0.d_2.updateChangedFlags(1);
                AppScreens.DownloadListScreen((List) this.val$enabled, this.$callback, (Function1) this.val$hasCookie, (Function1) this.val$errorMessage, (Function0) this.val$loginWebView, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = w0.d_2.updateChangedFlags(1);
                // The four Strings arrive in the constructor's order: str, str2, str3 and str4 are
                // stored in val$enabled, val$loginWebView, val$hasCookie and val$errorMessage, and
                // they are read back in that same order here.
                AppComposablesKt.PlaylistDetailScreen((String) this.val$enabled, (String) this.val$loginWebView, (String) this.val$hasCookie, (String) this.val$errorMessage, this.$callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = w0.d_2.updateChangedFlags(3457);
                // Arguments again follow the mode 2 constructor's order: str, str2, callback,
                // function1, callback2.
                ComposeComponents.InputDialog((String) this.val$enabled, (String) this.val$errorMessage, this.$callback, (Function1) this.val$hasCookie, (Function0) this.val$loginWebView, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    public DispatchAction(String str, String str2, Function0 callback, Function1 function1, Function0 callback2, int i) {
        this.mode = 2;
        this.val$enabled = str;
        this.val$errorMessage = str2;
        this.$callback = callback;
        this.val$hasCookie = function1;
        this.val$loginWebView = callback2;
    }

    public DispatchAction(List list, Function0 callback, Function1 function1, Function1 function12, Function0 callback2, int i) {
        this.mode = 0;
        this.val$enabled = list;
        this.$callback = callback;
        this.val$hasCookie = function1;
        this.val$errorMessage = function12;
        this.val$loginWebView = callback2;
    }
}
