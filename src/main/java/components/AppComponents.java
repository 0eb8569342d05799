package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.daldafen.emo.data.model.Announcement;
import app.data.FolderFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home and theme-settings composables as the lowered code calls them (composer, changed); bodies in ComponentsUi. */
public final class AppComponents {
    private AppComponents() {
    }

    public static void AnnouncementButton(int changed, Modifier modifier, Function0 onClick, Composer composer, boolean hasNew) {
        ComponentsUi.AnnouncementButtonUi(modifier, onClick, hasNew, composer, 0);
    }

    public static void AnnouncementDialog(Announcement announcement, Function0 onDismiss, Composer composer, int changed) {
        ComponentsUi.AnnouncementDialogUi(announcement, onDismiss, composer, 0);
    }

    public static void ThemeSettingsContent(FolderFilter theme, boolean darkMode, Function1 onTheme, Function1 onDarkMode,
            Function0 onBack, Composer composer, int changed) {
        ComponentsUi.ThemeSettingsContentUi(theme, darkMode, onTheme, onDarkMode, onBack, composer, 0);
    }
}
