/*
 * Singleton DensityScope with constant answers: one shared FixedDensity built from two 1.0 values,
 * the packed size constant below, and left-to-right direction, so every call returns the same
 * values.
 */
package ui.view;

import unit.FixedDensity;
import androidx.compose.ui.unit.LayoutDirection;
import unit.ScreenDensity;

public final class DefaultLayoutScope implements DensityScope {
    public static final DefaultLayoutScope INSTANCE = new DefaultLayoutScope();
    public static final FixedDensity DEFAULT_DENSITY = new FixedDensity(1.0F, 1.0F);

    @Override
    public ScreenDensity getDensity() {
        return DEFAULT_DENSITY;
    }

    @Override
    public long getSize() {
        // Both dimensions packed as NaN.
        return 9205357640488583168L;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
