package app.ui.screen

import androidx.compose.runtime.Composable
import app.data.FolderFilter
import app.ui.theme.AppTheme as ThemeWrapper

/**
 * The theme wrapper facade the screens' lowered code calls as AppTheme.ThemeProvider(theme, dark, dynamic,
 * content, composer, 3072, 4); it hands on to the app's one theme wrapper, ThemeKt.AppTheme.
 */
object AppTheme {
    @JvmStatic
    @Composable
    fun ThemeProvider(
        theme: FolderFilter,
        darkTheme: Boolean,
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) = ThemeWrapper(theme, darkTheme, dynamicColor, content)
}
