package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.data.ThemeManager
import com.daldafen.emo.ui.screen.ThemeSettingsActivity

/**
 * 5 = the theme settings body of ThemeSettingsActivity: the theme-settings branch of
 * ComposeLambda (app/backup) over [themeManager] (its ThemeViewModel), the activity and the two
 * collected states (theme, dark mode).
 */
class ThemeSettingsLambda(
    val themeManager: ThemeManager,
    val activity: ThemeSettingsActivity,
    val themeState: State<*>,
    val darkModeState: State<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        app.backup.ComposeLambda(themeManager, activity, themeState, darkModeState, kind)
            .invoke(w0.p_2.wrap(composer as Composer), changed)
}
