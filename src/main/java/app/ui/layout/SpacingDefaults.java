/*
 * Holds one spacing constant read from v0.d_2.a when the class loads.
 */
package app.ui.layout;

public abstract class SpacingDefaults {
    public static final float BaseSpacing = v0.d_2.a;
}
