/*
 * Singleton home tab whose icon is a filled home vector and whose label is 首页.
 */
package app.screen;

import p1.a1_2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeTab extends TabItem {

    public static final HomeTab INSTANCE;

    static {
        // The filled home icon is built once and cached for later use.
        ImageVector homeIcon = r0.f_2.a_4;
        // The icon is built only while the shared field r0.f_2.a_4 is still null, and the result
        // is written back there, so any other code reading that field reuses the same vector.
        if (homeIcon == null) {
            v1.d_2 builder = new v1.d_2("Filled.Home", false);
            int fillType = v1.y_2.a;
            a1_2 fill = new a1_2(p1.x_2.b);
            r5.m_2 path = new r5.m_2(1);
            path.k(10.0F, 20.0F);
            path.p(-6.0F);
            path.h(4.0F);
            path.p(6.0F);
            path.h(5.0F);
            path.p(-8.0F);
            path.h(3.0F);
            path.i(12.0F, 3.0F);
            path.i(2.0F, 12.0F);
            path.h(3.0F);
            path.p(8.0F);
            path.d();
            v1.d_2.a(builder, path.b, fill);
            homeIcon = builder.b();
            r0.f_2.a_4 = homeIcon;
        }
        INSTANCE = new HomeTab(homeIcon, "首页");
    }

    public HomeTab(ImageVector icon, String label) {
        super(icon, label);
    }
}
