/*
 * Composable content for the download settings screen, in two modes chosen by the constructor's
 * int. Any nonzero mode fetches a ThemeManager, collects its current-theme and dark-mode flows as
 * state, and wraps a mode 0 instance of this class in AppTheme.ThemeProvider. Mode 0 builds back
 * and change callbacks tied to the activity and draws ComposeComponents.DownloadSettingsScreen.
 * Both modes call R() and draw nothing when the low two bits of the flags equal 2 and D() returns
 * true.
 */
package app.music.ui;

import app.callback.ActivityCallback;
import com.daldafen.emo.ui.screen.DownloadSettingsActivity;

public final class DownloadSettingsContentLambda implements kotlin.jvm.functions.Function2 {
    public final DownloadSettingsActivity activity;
    /**
     * 0 selects the inner settings screen, and every other value selects the themed wrapper.
     */
    public final int mode;

    public DownloadSettingsContentLambda(DownloadSettingsActivity act, int mode) {
        this.mode = mode;
        this.activity = act;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        switch (this.mode) {
            case 0: {
                w0.m_2 c = (w0.m_2) composer;
                int flags = ((Number) int1).intValue();

                // For example, flags 2 or 6 with D() true skip drawing. Flags 0, 1 or 3 always
                // draw.
                if ((flags & 3) == 2 && ((w0.p_2) c).D()) {
                    ((w0.p_2) c).R();
                } else {
                    w0.p_2 composer2 = (w0.p_2) c;
                    composer2.W(730614532);

                    DownloadSettingsActivity currentActivity = this.activity;
                    // A new ActivityCallback is built only when h(currentActivity) returns true or
                    // M() returns w0.l_2.a. Otherwise the object returned by M() is reused as the
                    // back action.
                    boolean activityChanged = composer2.h(currentActivity);

                    Object obj1 = composer2.M();
                    Object empty = w0.l_2.a;

                    if (activityChanged || obj1 == empty) {
                        ActivityCallback cb = new ActivityCallback(currentActivity, 2);
                        composer2.g0(cb);
                        obj1 = cb;
                    }

                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) obj1;
                    composer2.q(false);
                    // Like the first block, this lookup opens with W and its own key and closes
                    // with q(false). Its rebuild test is the same h(currentActivity) check.
                    composer2.W(730616234);

                    boolean activityChanged2 = composer2.h(currentActivity);
                    Object obj2 = composer2.M();
                    if (activityChanged2 || obj2 == empty) {
                        SettingsCallback sb = new SettingsCallback(currentActivity, 0);
                        composer2.g0(sb);
                        obj2 = sb;
                    }

                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) obj2;
                    composer2.q(false);

                    app.ui.screen.ComposeComponents.DownloadSettingsScreen(onBack, onChange, composer2, 0);
                }
                return x7.n_2.a;
            }

            default: {
                w0.m_2 c = (w0.m_2) composer;
                int flags = ((Number) int1).intValue();

                if ((flags & 3) == 2 && ((w0.p_2) c).D()) {
                    ((w0.p_2) c).R();
                } else {
                    w0.p_2 composer2 = (w0.p_2) c;
                    composer2.W(285585316);
                    Object obj1 = composer2.M();
                    Object empty = w0.l_2.a;

                    DownloadSettingsActivity currentActivity = this.activity;

                    // Unlike the mode 0 blocks, this rebuild test does not call h on the activity.
                    // The ThemeManager is fetched only when M() returns w0.l_2.a, so a changed
                    // activity does not cause a new lookup.
                    if (obj1 == empty) {
                        obj1 = app.data.ThemeManager.Companion.getInstance(currentActivity);
                        composer2.g0(obj1);
                    }

                    app.data.ThemeManager themeManager = (app.data.ThemeManager) obj1;
                    composer2.q(false);

                    // Despite its name, this value comes from getCurrentTheme and is cast to
                    // FolderFilter when passed to ThemeProvider.
                    androidx.compose.runtime.State selectedFolders = w0.d_2.w(themeManager.getCurrentTheme(), composer2);
                    androidx.compose.runtime.State isDarkMode = w0.d_2.w(themeManager.getDarkModeFlow(), composer2);

                    // Every pass creates a new mode 0 instance. The result of e1.c_2.b with key
                    // -853231930 is cast to Function2 and becomes ThemeProvider's content.
                    DownloadSettingsContentLambda content = new DownloadSettingsContentLambda(currentActivity, 0);
                    app.ui.screen.AppTheme.ThemeProvider(
                            (app.data.FolderFilter) selectedFolders.getValue(),
                            (Boolean) isDarkMode.getValue(),
                            false,
                            (kotlin.jvm.functions.Function2) e1.c_2.b(-853231930, content, composer2),
                            composer2, 3072, 4
                    );
                }
                return x7.n_2.a;
            }
        }
    }
}
