/*
 * Draws the favourites screen as a function of a composer and changed flags. Mode 0 shows
 * FavoritesScreen with MusicPlayerManager's player view model and an onBack that finishes the
 * activity. Any other mode collects ThemeManager's current theme and dark-mode flow, then passes a
 * new mode 0 instance to ThemeProvider as its content, so the same screen is drawn inside the
 * theme.
 */
package app.music.ui;

import app.data.FolderFilter;
import app.data.ThemeManager;
import app.player.MusicPlayerManager;
import app.ui.screen.MusicScreens;
import com.daldafen.emo.ui.screen.FavoriteMusicActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import w0.ComposerImpl;

/**
 * Composable content of the favourites screen. Mode 0 draws FavoritesScreen with the process-wide
 * player; its back arrow finishes the activity. Any other mode wraps a mode 0 instance in the
 * theme provider, the way the recent-play screen does.
 */
public final class FavoriteMusicContent implements Function2 {
    public final int mode;
    public final FavoriteMusicActivity activity;

    public FavoriteMusicContent(FavoriteMusicActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // When the low two bits of the changed flags are 2 and composer.D() holds, composer.R()
        // runs and nothing is drawn on this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
            return Unit.INSTANCE;
        }
        FavoriteMusicActivity activity = this.activity;
        if (mode == 0) {
            // The lambda captures the local copy of the activity, so back always finishes the
            // activity this instance was built with.
            Function0<Unit> onBack = () -> {
                activity.finish();
                return Unit.INSTANCE;
            };
            FavoriteSongScreenKt.FavoritesScreen(onBack, MusicPlayerManager.getPlayerViewModel(activity), composer, 0);
            return Unit.INSTANCE;
        }
        ThemeManager themeManager = ThemeManager.Companion.getInstance(activity);
        State themeState = w0.d_2.w(themeManager.getCurrentTheme(), composer);
        State darkModeState = w0.d_2.w(themeManager.getDarkModeFlow(), composer);
        MusicScreens.ThemeProvider((FolderFilter) themeState.getValue(), (Boolean) darkModeState.getValue(), false,
                e1.c_2.b(166032710, new FavoriteMusicContent(activity, 0), composer), composer, 3072, 4);
        return Unit.INSTANCE;
    }
}
