package app.screen;

import androidx.compose.runtime.Composer;
import app.data.ThemeManager;
import com.daldafen.emo.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block MainActivity hands to setContent (through e1.b_2): the outer main screen, MainScreenKt.MainScreen,
 * for the activity's ThemeManager. The first commit passed SearchScreenBlock kind 0 here, the inner player
 * body, which casts the ThemeManager to PlayerViewModel.
 */
public final class MainScreenBlock implements Function2 {
    public final ThemeManager themeManager;
    public final MainActivity activity;
    public final int kind;

    public MainScreenBlock(ThemeManager themeManager, MainActivity activity, int kind) {
        this.themeManager = themeManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MainScreenKt.MainScreen(this.themeManager, this.activity, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
