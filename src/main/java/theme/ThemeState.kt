package theme

import app.data.AppTheme
import app.data.ThemeManager

/** The theme settings screen's state: the chosen colour theme. */
typealias ThemeState = AppTheme

/** The theme settings screen's view model: ThemeManager itself (ThemeSettingsHandler stores through it). */
typealias ThemeViewModel = ThemeManager
