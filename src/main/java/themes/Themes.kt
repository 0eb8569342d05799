package themes

/** UiComponents' name for the colour theme enum (app.data.FolderFilter, 8 entries by ordinal). */
typealias ThemeOption = app.data.FolderFilter

/** UiComponents' name for a theme's ten colours (app.data.ThemeColorScheme). */
typealias ThemePalette = app.data.ThemeColorScheme

/** UiComponents' name for the theme manager (app.data.ThemeManager, prefs theme_prefs). */
typealias ThemeStore = app.data.ThemeManager
