/*
 * Supplies the download-management screen as two nested composable lambdas. Kind 1 gets the
 * ThemeManager for the activity and turns its current theme and dark-mode values into State
 * through `w0.d_2.w`. It then wraps a kind 0 instance in ThemeProvider. Kind 0 reads the
 * activity's download list, builds four callbacks bound to the activity and passes them with the
 * list to AppScreens.DownloadListScreen. Both kinds call only R() when the low two bits of the
 * second argument are 2 and D() on the composer returns true.
 */
package app.music.ui;

import app.data.FolderFilter;
import app.data.ThemeManager;
import app.ui.screen.AppScreens;
import app.ui.screen.MusicScreens;
import com.daldafen.emo.ui.screen.DownloadManageActivity;

import java.util.List;

public final class DownloadManageContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 draws the download list; any other value draws the themed wrapper around it.
     */
    public final int kind;
    public final DownloadManageActivity activity;

    public DownloadManageContent(DownloadManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                w0.p_2 impl;
                w0.m_2 composer = (w0.m_2) obj;
                // Masking with 3 keeps the low two bits; the branch skips its work only when they
                // equal 2 and D() is also true, for example flags 6 with D() true.
                if ((((Number) obj2).intValue() & 3) == 2 && (impl = (w0.p_2) composer).D()) {
                    impl.R();
                } else {
                    DownloadManageActivity activity = this.activity;
                    // Read again on each run, so the list handed down is the value held at that
                    // moment; the cast requires that value to be a List.
                    List downloads = (List) activity.getDownloads().getValue();
                    w0.p_2 impl2 = (w0.p_2) composer;
                    impl2.W(694623266);
                    boolean f = impl2.f(activity);
                    Object M = impl2.M();
                    // A new callback is built only when f(activity) returns true or M() returns
                    // the w0.l_2.a marker; otherwise the object from M() is used. The next three
                    // callbacks repeat this under their own W keys.
                    if (f || M == w0.l_2.a) {
                        M = new DownloadManageAction(activity, 0);
                        impl2.g0(M);
                    }
                    kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) M;
                    impl2.q(false);
                    impl2.W(694624983);
                    boolean f2 = impl2.f(activity);
                    Object M2 = impl2.M();
                    if (f2 || M2 == w0.l_2.a) {
                        // DownloadItemAction kinds 0 and 1 become the two Function1 arguments, and
                        // DownloadManageAction kinds 0 and 1 the two Function0 arguments, in the
                        // order DownloadListScreen takes them.
                        M2 = new DownloadItemAction(activity, 0);
                        impl2.g0(M2);
                    }
                    kotlin.jvm.functions.Function1 onItemAction = (kotlin.jvm.functions.Function1) M2;
                    impl2.q(false);
                    impl2.W(694630325);
                    boolean f3 = impl2.f(activity);
                    Object M3 = impl2.M();
                    if (f3 || M3 == w0.l_2.a) {
                        M3 = new DownloadItemAction(activity, 1);
                        impl2.g0(M3);
                    }
                    kotlin.jvm.functions.Function1 onItemAction2 = (kotlin.jvm.functions.Function1) M3;
                    impl2.q(false);
                    impl2.W(694636522);
                    boolean f4 = impl2.f(activity);
                    Object M4 = impl2.M();
                    if (f4 || M4 == w0.l_2.a) {
                        M4 = new DownloadManageAction(activity, 1);
                        impl2.g0(M4);
                    }
                    kotlin.jvm.functions.Function0 onAction2 = (kotlin.jvm.functions.Function0) M4;
                    impl2.q(false);
                    AppScreens.DownloadListScreen(downloads, onAction, onItemAction, onItemAction2, onAction2, impl2, 0);
                }
                return x7.n_2.a;
            default:
                w0.p_2 impl3;
                w0.m_2 composer2 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (impl3 = (w0.p_2) composer2).D()) {
                    impl3.R();
                } else {
                    w0.p_2 impl4 = (w0.p_2) composer2;
                    impl4.W(495281890);
                    Object M5 = impl4.M();
                    w0.q0 emptyComposerSlot = w0.l_2.a;
                    DownloadManageActivity activity2 = this.activity;
                    // This check does not test the activity, so a new ThemeManager is fetched only
                    // when M() returns the marker.
                    if (M5 == emptyComposerSlot) {
                        M5 = ThemeManager.Companion.getInstance(activity2);
                        impl4.g0(M5);
                    }
                    ThemeManager themeManager = (ThemeManager) M5;
                    impl4.q(false);
                    androidx.compose.runtime.State w = w0.d_2.w(themeManager.getCurrentTheme(), impl4);
                    androidx.compose.runtime.State w2 = w0.d_2.w(themeManager.getDarkModeFlow(), impl4);
                    // The content argument is a new kind 0 instance for the same activity, passed
                    // through e1.c_2.b under key -1994983934, with fixed flags 3072 and 4.
                    app.ui.screen.AppTheme.ThemeProvider((FolderFilter) w.getValue(), (Boolean) w2.getValue(), false, (kotlin.jvm.functions.Function2) e1.c_2.b(-1994983934, new DownloadManageContent(activity2, 0), impl4), impl4, 3072, 4);
                }
                return x7.n_2.a;
        }
    }
}
