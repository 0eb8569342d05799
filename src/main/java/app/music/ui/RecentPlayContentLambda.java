/*
 * Builds the recent-play screen's composable content, with mode choosing one of two bodies. Any
 * non-zero mode remembers the ThemeManager, turns its theme and dark-mode flows into state, and
 * wraps a nested mode-0 instance in ThemeProvider. Mode 0 fetches the player view model for the
 * activity and shows PlayerComponents.OptionsPanel with a remembered ActivityAction. Both bodies
 * first give the composer a chance to skip the call.
 */
package app.music.ui;

import app.activity.ActivityAction;
import app.data.FolderFilter;
import app.data.ThemeManager;
import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;
import app.ui.screen.MusicScreens;
import app.ui.screen.PlayerComponents;
import com.daldafen.emo.ui.screen.RecentPlayActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import w0.ComposerImpl;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class RecentPlayContentLambda implements Function2 {
    public final int mode;
    public final RecentPlayActivity activity;

    public RecentPlayContentLambda(RecentPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        RecentPlayActivity activity = this.activity;
        Object empty = w0.l_2.a;
        switch (mode) {
            case 0: {
                // Only a changed value whose low two bits equal 2 reaches the skip test: 2 or 6
                // qualify, while 0, 1 or 3 always recompose.
                Composer composer = (Composer) obj;
                // Skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.D()) {
                        skipComposer.R();
                        return unit;
                    }
                }
                MusicPlayerViewModel viewModel = MusicPlayerManager.playerViewModel;
                // OptionsPanel receives the view model that getPlayerViewModel returns for this
                // activity.
                MusicPlayerViewModel playerViewModel = MusicPlayerManager.getPlayerViewModel(activity);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(-1511739680);
                boolean invalid = composerImpl.f(activity);
                Object remembered = composerImpl.M();
                // A new ActivityAction with code 10 is created and stored through g0 when
                // f(activity) returns true or when the slot read by M equals the value held in
                // empty. Otherwise the stored action is reused as the panel's callback.
                if (invalid || remembered == empty) {
                    remembered = new ActivityAction(activity, 10);
                    composerImpl.g0(remembered);
                }
                Function0 voidAction = (Function0) remembered;
                composerImpl.q(false);
                PlayerComponents.OptionsPanel(0, voidAction, composerImpl, playerViewModel);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                // Skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.D()) {
                        skipComposer.R();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(1765784502);
                Object remembered = composerImpl.M();
                // This slot is compared only with empty and has no check on the activity, so the
                // ThemeManager obtained on the first pass is reused on later passes.
                if (remembered == empty) {
                    remembered = ThemeManager.Companion.getInstance(activity);
                    composerImpl.g0(remembered);
                }
                ThemeManager themeManager = (ThemeManager) remembered;
                composerImpl.q(false);
                State themeState = w0.d_2.w(themeManager.getCurrentTheme(), composerImpl);
                State darkModeState = w0.d_2.w(themeManager.getDarkModeFlow(), composerImpl);
                // The nested content is a new mode-0 instance for the same activity, so the
                // options panel is drawn inside the theme provider. The trailing 3072 and 4 are
                // passed as they stand.
                MusicScreens.ThemeProvider((FolderFilter) themeState.getValue(), (Boolean) darkModeState.getValue(), false,
                        e1.c_2.b(883731262, new RecentPlayContentLambda(activity, 0), composerImpl), composerImpl, 3072, 4);
                return unit;
            }
        }
    }
}
