package app.ui.layout

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The theme's colours as the screens read them: [local] is the colour scheme MaterialTheme provides (as
 * the field view lowered Java code casts to app.ui.layout.ColorScheme); [current] its view with the names
 * the swatch and sheet code use.
 */
object LocalThemeColors {
    @JvmField
    val local: ProvidableCompositionLocal<t0.m0_2> = t0.o0_2.a

    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeColors(t0.o0_2.real.current)
}

/** The selected swatch's border is drawn in the scheme's onSurface colour. */
class ThemeColors(val scheme: ColorScheme) {
    val selectedBorder: Color get() = scheme.onSurface
}
