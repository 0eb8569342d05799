/*
 * Static entry points with no state that take a raw Compose Composer, wrap it with w0.p_2.wrap,
 * and pass every other argument unchanged to the matching UiComponents composable.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.daldafen.emo.data.model.Announcement;
import app.data.FolderFilter;
import app.ui.screen.UiComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home and theme-settings composables under the names the lowered code calls: UiComponents' own. */
public final class AppComponents {
    private AppComponents() {
    }

    /**
     * Arguments keep their order and only the composer is wrapped, so the changed flags reach
     * BadgeIconButton exactly as the caller encoded them.
     */
    public static void AnnouncementButton(int changed, Modifier modifier, Function0 onClick, Composer composer, boolean hasNew) {
        UiComponents.BadgeIconButton(changed, modifier, onClick, w0.p_2.wrap(composer), hasNew);
    }

    public static void AnnouncementDialog(Announcement announcement, Function0 onDismiss, Composer composer, int changed) {
        UiComponents.AnnouncementDialog(announcement, onDismiss, w0.p_2.wrap(composer), changed);
    }

    /**
     * onTheme and onDarkMode are both raw Function1, so swapping them would still compile; they
     * must stay in SettingsScreen's order.
     */
    public static void ThemeSettingsContent(FolderFilter theme, boolean darkMode, Function1 onTheme, Function1 onDarkMode,
            Function0 onBack, Composer composer, int changed) {
        UiComponents.SettingsScreen(theme, darkMode, onTheme, onDarkMode, onBack, w0.p_2.wrap(composer), changed);
    }
}
