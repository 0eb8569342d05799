/*
 * Singleton tab labelled 本地音乐, whose icon comes from r0.c_2.x() when the class loads.
 */
package app.screen;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class LocalMusicTab extends TabItem {

    public static final LocalMusicTab INSTANCE = new LocalMusicTab(r0.c_2.x(), "本地音乐");

    public LocalMusicTab(ImageVector icon, String label) {
        super(icon, label);
    }
}
