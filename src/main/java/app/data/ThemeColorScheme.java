/*
 * Immutable set of ten colors, each held as a long: primary, secondary, tertiary, background and
 * surface, plus the matching on-colors. equals checks each pair through ColorFactory.colorsEqual,
 * hashCode folds all ten into one int, and toString prints each color through
 * ColorFactory.colorToString.
 */
package app.data;

import colors.ColorFactory;

import hashing.ComposeNodeInsert;

public final class ThemeColorScheme {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long onPrimary;
    public final long onSecondary;
    public final long onTertiary;
    public final long onBackground;
    public final long onSurface;

    /**
     * All ten parameters are longs in one fixed order, so swapping two arguments compiles without
     * error and silently swaps the colors. Call sites must pass primary, secondary, tertiary,
     * background and surface, then the on-colors in that same order.
     */
    public ThemeColorScheme(long primary, long secondary, long tertiary, long background, long surface, long onPrimary, long onSecondary, long onTertiary, long onBackground, long onSurface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.background = background;
        this.surface = surface;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onBackground = onBackground;
        this.onSurface = onSurface;
    }

    /**
     * A new color field has to be added here, in hashCode and in toString together. Otherwise
     * equal schemes may hash differently, or the printed form may leave the new color out.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeColorScheme)) {
            return false;
        }
        ThemeColorScheme themeColorScheme = (ThemeColorScheme) obj;
        // The chain stops at the first pair that colorsEqual reports as different. The order of
        // checks only affects speed, not the answer.
        if (ColorFactory.colorsEqual(this.primary, themeColorScheme.primary) && ColorFactory.colorsEqual(this.secondary, themeColorScheme.secondary) && ColorFactory.colorsEqual(this.tertiary, themeColorScheme.tertiary) && ColorFactory.colorsEqual(this.background, themeColorScheme.background) && ColorFactory.colorsEqual(this.surface, themeColorScheme.surface) && ColorFactory.colorsEqual(this.onPrimary, themeColorScheme.onPrimary) && ColorFactory.colorsEqual(this.onSecondary, themeColorScheme.onSecondary) && ColorFactory.colorsEqual(this.onTertiary, themeColorScheme.onTertiary) && ColorFactory.colorsEqual(this.onBackground, themeColorScheme.onBackground) && ColorFactory.colorsEqual(this.onSurface, themeColorScheme.onSurface)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int marker = ColorFactory.marker;
        // The fold starts from primary's hash times 31, and each of the next eight colors is mixed
        // in with mixHash and multiplier 31. onSurface's hash is added at the end. Reordering
        // these calls changes every hash value, but not which schemes compare equal.
        return Long.hashCode(this.onSurface) + ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(ComposeNodeInsert.mixHash(Long.hashCode(this.primary) * 31, this.secondary, 31), this.tertiary, 31), this.background, 31), this.surface, 31), this.onPrimary, 31), this.onSecondary, 31), this.onTertiary, 31), this.onBackground, 31);
    }

    public final String toString() {
        String primaryText = ColorFactory.colorToString(this.primary);
        String secondaryText = ColorFactory.colorToString(this.secondary);
        String tertiaryText = ColorFactory.colorToString(this.tertiary);
        String backgroundText = ColorFactory.colorToString(this.background);
        String surfaceText = ColorFactory.colorToString(this.surface);
        String onPrimaryText = ColorFactory.colorToString(this.onPrimary);
        String onSecondaryText = ColorFactory.colorToString(this.onSecondary);
        String onTertiaryText = ColorFactory.colorToString(this.onTertiary);
        String onBackgroundText = ColorFactory.colorToString(this.onBackground);
        String onSurfaceText = ColorFactory.colorToString(this.onSurface);
        // Each value string follows its label across these helper calls, and the sequence ends
        // with onSurface and a closing parenthesis.
        StringBuilder builder = android.support.v4.media.StringBuilders.start("ThemeColorScheme(primary=", primaryText, ", secondary=", secondaryText, ", tertiary=");
        android.support.v4.media.StringBuilders.append(builder, tertiaryText, ", background=", backgroundText, ", surface=");
        android.support.v4.media.StringBuilders.append(builder, surfaceText, ", onPrimary=", onPrimaryText, ", onSecondary=");
        android.support.v4.media.StringBuilders.append(builder, onSecondaryText, ", onTertiary=", onTertiaryText, ", onBackground=");
        return builder.append(onBackgroundText).append(", onSurface=").append(onSurfaceText).append(")").toString();
    }
}
