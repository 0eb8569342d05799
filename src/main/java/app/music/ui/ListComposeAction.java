/*
 * Composable lambda that captures nine values (a status String, a List, a Boolean and six
 * callbacks) and on invoke forwards them with the Composer to MusicScreens.SearchBar.
 */
package app.music.ui;

import app.ui.screen.MusicScreens;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class ListComposeAction implements Function2 {
    public final List $buttons;
    public final Function0 $onClick;
    public final Function0 $onLoginClick;
    public final Function1 $onLoginFail;
    public final Function1 $onLoginSuccess;
    public final Function0 $onStartOver;
    public final Function0 $onVipCookieClick;
    public final boolean $showInitDialog;
    public final String $status;

    /**
     * Arguments are stored in the order received and passed to SearchBar in that same order, so
     * adding or moving a parameter needs the same change in both places.
     */
    public ListComposeAction(String str, Function1 function1, List list, Function0 onStartOver, boolean z, Function1 function12, Function0 onLoginClick, Function0 onVipCookieClick, Function0 onClick, int i) {
        this.$status = str;
        this.$onLoginSuccess = function1;
        this.$buttons = list;
        this.$onStartOver = onStartOver;
        this.$showInitDialog = z;
        this.$onLoginFail = function12;
        this.$onLoginClick = onLoginClick;
        this.$onVipCookieClick = onVipCookieClick;
        this.$onClick = onClick;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed-flags value is always built from the literal 1; the Integer argument is
        // unboxed but otherwise ignored.
        int updateChangedFlags = w0.d_2.updateChangedFlags(1);
        MusicScreens.SearchBar(this.$status, this.$onLoginSuccess, this.$buttons, this.$onStartOver, this.$showInitDialog, this.$onLoginFail, this.$onLoginClick, this.$onVipCookieClick, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
