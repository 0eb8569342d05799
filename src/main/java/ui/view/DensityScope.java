package ui.view;

import unit.LayoutDirection;
import unit.ScreenDensity;

public interface DensityScope {

    ScreenDensity getDensity();

    /**
     * Width and height are returned packed into one long.
     */
    long getSize();

    LayoutDirection getLayoutDirection();
}
