package theme

import app.data.AppTheme
import app.data.ThemeManager

/** The theme settings screen's state: the chosen colour theme. */
typealias ThemeState = AppTheme

/**
 * The theme settings screen's view model over ThemeManager: stores a choice in theme_prefs, marks
 * theme_changed and notifies the open activities.
 */
class ThemeViewModel(val manager: ThemeManager) {
    fun setTheme(theme: AppTheme) {
        manager.themeState.value = theme
        manager.prefs.edit().putString("current_theme", theme.name).putBoolean("theme_changed", true).apply()
        manager.notifyListeners()
    }

    fun setDarkMode(isDark: Boolean) {
        manager.darkModeState.value = isDark
        manager.prefs.edit().putBoolean("dark_mode", isDark).putBoolean("theme_changed", true).apply()
        manager.notifyListeners()
    }
}
