@file:JvmName("ThemeKt")

package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.data.AppTheme

/**
 * The app's theme wrapper: [theme] picks the palette (its primary, secondary and tertiary colours, by
 * ordinal as UiComponents.paletteFor does), [darkTheme] the dark or light scheme. [dynamicColor] is
 * accepted for the callers' signature; the palette is always the theme's own.
 */
@Composable
fun AppTheme(
    theme: AppTheme,
    darkTheme: Boolean,
    @Suppress("UNUSED_PARAMETER") dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val (primary, secondary, tertiary) = accents(theme)
    val scheme = if (darkTheme) {
        darkColorScheme(primary = primary, secondary = secondary, tertiary = tertiary)
    } else {
        lightColorScheme(
            primary = primary, secondary = secondary, tertiary = tertiary,
            background = Color(0xFFFFFBFE), surface = Color(0xFFFFFBFE),
            onPrimary = Color.White, onSecondary = Color.White, onTertiary = Color.Black,
            onBackground = Color(0xFF1C1B1F), onSurface = Color(0xFF1C1B1F)
        )
    }
    MaterialTheme(colorScheme = scheme, content = content)
}

/** The three accent colours of each theme, in the enum's order. */
private fun accents(theme: AppTheme): Triple<Color, Color, Color> = when (theme.ordinal) {
    0 -> Triple(Color(0xFFDC143C), Color(0xFFFF6B6B), Color(0xFFFFB6C1))
    1 -> Triple(Color(0xFF2196F3), Color(0xFF03A9F4), Color(0xFF87CEEB))
    2 -> Triple(Color(0xFF4CAF50), Color(0xFF8BC34A), Color(0xFFC8E6C9))
    3 -> Triple(Color(0xFF9C27B0), Color(0xFFBA68C8), Color(0xFFE1BEE7))
    4 -> Triple(Color(0xFFFF9800), Color(0xFFFFB74D), Color(0xFFFFE0B2))
    5 -> Triple(Color(0xFFE91E63), Color(0xFFF06292), Color(0xFFF8BBD9))
    6 -> Triple(Color(0xFF009688), Color(0xFF4DB6AC), Color(0xFFB2DFDB))
    else -> Triple(Color(0xFF3F51B5), Color(0xFF7986CB), Color(0xFFC5CAE9))
}

/** Sets a Boolean state; ResetStateAction resets its loading flag through this. */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
