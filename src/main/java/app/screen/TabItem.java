/*
 * Base for the tab singletons, holding an icon and a label that are both fixed at construction.
 */
package app.screen;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class TabItem {

    public final ImageVector icon;

    public final String label;

    public TabItem(ImageVector imageVector, String str) {
        this.icon = imageVector;
        this.label = str;
    }
}
