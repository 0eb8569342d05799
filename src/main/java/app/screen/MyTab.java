/*
 * Singleton tab labelled 我的, whose icon comes from r0.a_2.D() when the class loads.
 */
package app.screen;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class MyTab extends TabItem {

    public static final MyTab INSTANCE = new MyTab(r0.a_2.D(), "我的");

    public MyTab(ImageVector icon, String label) {
        super(icon, label);
    }
}
