/*
 * Serves as a theme callback that stores either a theme selection or a dark-mode flag, updates the
 * matching ThemeManager state, and notifies listeners.
 */
package app.music.ui

import android.util.Log
import app.data.FolderFilter
import app.data.ThemeManager

class ThemeSettingsHandler(
	val settings: ThemeManager,
	val kind: Int
) : Function1<Any?, Unit> {

	// kind 0 handles a theme selection, any other kind a dark mode toggle
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val theme = p1 as FolderFilter
				Log.d("ThemeSettingsActivity", "Theme change requested: " + theme)
				Log.d("ThemeManager", "正在设置主题: " + theme)
				settings.themeState.value = theme
				val prefs = settings.prefs
				// The theme's name is stored, not the object itself. Each put is applied as a
				// separate edit.
				prefs.edit().putString("current_theme", theme.name).apply()
				// Both branches set theme_changed to true.
				prefs.edit().putBoolean("theme_changed", true).apply()
				// Listeners run only after both the state and the preferences have been updated.
				settings.notifyListeners()
			}
			else -> {
				val isDarkMode = p1 as Boolean
				Log.d("ThemeSettingsActivity", "Dark mode change requested: " + isDarkMode)
				Log.d("ThemeManager", "正在设置深色模式: " + isDarkMode)
				val prefs = settings.prefs
				// Unlike the theme branch, the preference is written before the in-memory state
				// changes.
				prefs.edit().putBoolean("dark_mode", isDarkMode).apply()
				settings.darkModeState.value = isDarkMode
				prefs.edit().putBoolean("theme_changed", true).apply()
				settings.notifyListeners()
			}
		}

	}
}
