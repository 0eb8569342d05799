package app.screen;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SearchTab extends TabItem {

    /**
     * Created once at class load; every user shares this single instance.
     */
    public static final SearchTab INSTANCE = new SearchTab(r0.a_2.E(), "搜索");

    public SearchTab(ImageVector icon, String label) {
        super(icon, label);
    }
}
