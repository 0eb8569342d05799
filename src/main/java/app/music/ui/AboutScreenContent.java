/*
 * Builds the about screen's composable content in two layers, chosen by kind. The outer layer (any
 * kind but 0) fetches a ThemeManager and collects its current-theme and dark-mode flows as State.
 * It passes both to AppTheme.ThemeProvider along with a composable lambda that wraps a new kind-0
 * instance for the same activity. The inner layer (kind 0) remembers two AboutActivityCallback
 * objects and passes them to SettingsScreen. A theme change therefore recomposes the outer layer,
 * which provides the theme again around the settings body.
 */
package app.music.ui;

import app.data.FolderFilter;
import app.data.ThemeManager;
import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppTheme;

import com.daldafen.emo.ui.screen.AboutActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import runtime.Composer2;
import runtime.ComposerSlots;
import runtime.ComposerUpdater;
import androidx.compose.runtime.State;

public final class AboutScreenContent implements Function2 {
    /**
     * Selects the branch of invoke: 0 draws the settings body, and every other value draws the
     * themed wrapper.
     */
    public final int kind;

    public final AboutActivity activity;

    public AboutScreenContent(AboutActivity aboutActivity, int kind) {
        this.kind = kind;
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer2 composer = (Composer2) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer may skip. For example, flags 6 give 6 & 3 = 2, while flags 1 give 1 and
                // always run the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    composer.startGroup(-138264436);
                    AboutActivity aboutActivity = this.activity;
                    boolean changed = composer.changedInstance(aboutActivity);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerSlots.EMPTY;
                    // The callback is rebuilt only when the activity instance changed or the slot
                    // is still empty, so recompositions with the same activity hand SettingsScreen
                    // the same object.
                    if (changed || remembered == empty) {
                        remembered = new AboutActivityCallback(aboutActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composer.endGroup(false);
                    composer.startGroup(-138262827);
                    boolean changed2 = composer.changedInstance(aboutActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new AboutActivityCallback(aboutActivity, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onClose = (Function0) remembered2;
                    composer.endGroup(false);
                    // The callback of kind 0 goes first and the one of kind 1 second; swapping the
                    // two groups would swap what each parameter receives.
                    AppComposablesKt.SettingsScreen(onBack, onClose, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer2 composer = (Composer2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    composer.startGroup(1132639098);
                    Object remembered = composer.rememberedValue();
                    AboutActivity context = this.activity;
                    // Keyed on the empty slot alone, not on the activity, so the manager first
                    // fetched here is reused for as long as the slot lives.
                    if (remembered == ComposerSlots.EMPTY) {
                        remembered = ThemeManager.Companion.getInstance(context);
                        composer.updateRememberedValue(remembered);
                    }
                    ThemeManager themeManager = (ThemeManager) remembered;
                    composer.endGroup(false);
                    // Reading both flows as State makes this lambda recompose whenever either one
                    // emits.
                    State themeState = ComposerUpdater.collectAsState(themeManager.getCurrentTheme(), composer);
                    State darkModeState = ComposerUpdater.collectAsState(themeManager.getDarkModeFlow(), composer);
                    AppTheme.ThemeProvider((FolderFilter) themeState.getValue(), (Boolean) darkModeState.getValue(), false,
                            (Function2) ComposableLambdas.composableLambda(-1443201808, new AboutScreenContent(context, 0), composer), composer, 3072, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
