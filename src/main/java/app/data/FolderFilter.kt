package app.data

/**
 * 主题枚举 - the colour theme. Saved in theme_prefs:current_theme by [name]; an unknown name falls
 * back to [DEFAULT]. UiComponents.paletteFor matches the entries by ordinal (0 to 7), so the order
 * here is the order of its palettes: the primary colour of each entry names it.
 *
 * The decompiled code calls this one enum FolderFilter, AppTheme and ThemeType; the class carries
 * the name most callers use, the other two are aliases of it.
 */
enum class FolderFilter {
    DEFAULT,
    BLUE,
    GREEN,
    PURPLE,
    ORANGE,
    PINK,
    TEAL,
    INDIGO
}

/** The name ThemeManager uses for the theme enum. */
typealias AppTheme = FolderFilter

/** The name app.screen.ComposeLambda uses for the theme enum. */
typealias ThemeType = FolderFilter

/** The name CardContent (the theme preview card) uses for the theme enum. */
typealias SongSource = FolderFilter
