package app.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.data.FolderFilter

/**
 * The theme wrapper facade the screens' lowered code calls as AppTheme.ThemeProvider(theme, dark, dynamic,
 * content, composer, 3072, 4): [theme] picks the primary, secondary and tertiary colours (by ordinal, the
 * first three colours of UiComponents.paletteFor), [darkTheme] the dark or light scheme. [dynamicColor] is
 * taken for the callers' signature; the palette is always the theme's own.
 */
object AppTheme {
    @JvmStatic
    @Composable
    fun ThemeProvider(
        theme: FolderFilter,
        darkTheme: Boolean,
        @Suppress("UNUSED_PARAMETER") dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) {
        val (primary, secondary, tertiary) = when (theme.ordinal) {
            0 -> Triple(0xFFDC143C, 0xFFFF6B6B, 0xFFFFB6C1)
            1 -> Triple(0xFF2196F3, 0xFF03A9F4, 0xFF87CEEB)
            2 -> Triple(0xFF4CAF50, 0xFF8BC34A, 0xFFC8E6C9)
            3 -> Triple(0xFF9C27B0, 0xFFBA68C8, 0xFFE1BEE7)
            4 -> Triple(0xFFFF9800, 0xFFFFB74D, 0xFFFFE0B2)
            5 -> Triple(0xFFE91E63, 0xFFF06292, 0xFFF8BBD9)
            6 -> Triple(0xFF009688, 0xFF4DB6AC, 0xFFB2DFDB)
            else -> Triple(0xFF3F51B5, 0xFF7986CB, 0xFFC5CAE9)
        }
        val scheme = if (darkTheme) {
            darkColorScheme(primary = Color(primary), secondary = Color(secondary), tertiary = Color(tertiary))
        } else {
            lightColorScheme(primary = Color(primary), secondary = Color(secondary), tertiary = Color(tertiary))
        }
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
