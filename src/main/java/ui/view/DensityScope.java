/*
 * Supplies a screen density, a packed size and a layout direction.
 */
package ui.view;

import androidx.compose.ui.unit.LayoutDirection;
import unit.ScreenDensity;

public interface DensityScope {

    ScreenDensity getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
