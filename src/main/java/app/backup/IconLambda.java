/*
 * Supplies five shared function objects, and each draws one fixed icon or a divider when invoked
 * with a composer and a changed value. Every case first tests the low bits of changed. If they
 * equal 2 and the composer's D() returns true, it calls R() and returns without drawing. Case 0
 * builds its vector once and stores it in the static ComposeComponents.cachedIcon2, which is state
 * shared with that class. The other cases take their icon from helpers and their color either from
 * fixed constants or from the o0_2.a composition local.
 */
package app.backup;

import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import p1.a1_2;
import app.ui.layout.h1_2;
import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * There is one shared instance per kind, 0 to 4. The constructor is public, so any other kind
     * reaches the default case.
     */
    public static final IconLambda notificationsLambda = new IconLambda(0);
    public static final IconLambda closeLambda = new IconLambda(1);
    public static final IconLambda dividerLambda = new IconLambda(2);
    public static final IconLambda closeTextLambda = new IconLambda(3);
    public static final IconLambda nextLambda = new IconLambda(4);
    public final int kind;

    public IconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The divider and next cases build their modifiers from this base value.
        androidx.compose.ui.Modifier modifier = i1.n_2.a;
        kotlin.Unit unit = x7.n_2.a;
        switch (kind) {
            case 0: {
                w0.m_2 composer = (w0.m_2) value;
                // Worked example: changed 6 gives 6 & 3 = 2, which can skip when D() is true,
                // while changed 3 gives 3 and always draws.
                if ((((Number) changed).intValue() & 3) == 2) {
                    w0.p_2 composer2 = (w0.p_2) composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                // Build the notifications icon once and cache it
                androidx.compose.ui.graphics.vector.ImageVector icon = ComposeComponents.cachedIcon2;
                // Only a call that finds the cache empty builds the vector; every later call
                // reuses the stored ImageVector.
                if (icon == null) {
                    v1.d_2 builder = new v1.d_2("Filled.Notifications", false);
                    int defaultFill = v1.y_2.a;
                    a1_2 brush = new a1_2(p1.x_2.b);
                    r5.m_2 pathBuilder = new r5.m_2(1);
                    // The pathBuilder calls below fill pathBuilder.b, which is passed with the
                    // brush into the builder before b() produces the cached icon.
                    pathBuilder.k(12.0f, 22.0f);
                    pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.h(-4.0f);
                    pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.d();
                    pathBuilder.k(18.0f, 16.0f);
                    pathBuilder.p(-5.0f);
                    pathBuilder.f(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                    pathBuilder.i(13.5f, 4.0f);
                    pathBuilder.f(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                    pathBuilder.m(-1.5f, 0.67f, -1.5f, 1.5f);
                    pathBuilder.p(0.68f);
                    pathBuilder.e(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                    pathBuilder.p(5.0f);
                    pathBuilder.j(-2.0f, 2.0f);
                    pathBuilder.p(1.0f);
                    pathBuilder.h(16.0f);
                    pathBuilder.p(-1.0f);
                    pathBuilder.j(-2.0f, -2.0f);
                    pathBuilder.d();
                    v1.d_2.a(builder, pathBuilder.b, brush);
                    icon = builder.b();
                    ComposeComponents.cachedIcon2 = icon;
                }
                long color = p1.x_2.d;
                // The color is the fixed p1.x_2.d, not the theme value, and this case passes 3120
                // and 4 as its trailing integers.
                h1_2.a(icon, "\u901a\u77e5", null, color, composer, 3120, 4);
                return unit;
            }
            case 1: {
                w0.m_2 composer = (w0.m_2) value;
                if ((((Number) changed).intValue() & 3) == 2) {
                    w0.p_2 composer2 = (w0.p_2) composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                androidx.compose.ui.graphics.vector.ImageVector icon = a.a_2.t();
                ProvidableCompositionLocal colorLocal = o0_2.a;
                // This case reads the q field of the value returned by k(o0_2.a), so the color
                // follows whatever that local provides at this point in composition.
                long color = ((m0_2) ((w0.p_2) composer).k(colorLocal)).q;
                h1_2.a(icon, "\u5173\u95ed", null, color, composer, 48, 4);
                return unit;
            }
            case 2: {
                w0.m_2 composer = (w0.m_2) value;
                if ((((Number) changed).intValue() & 3) == 2) {
                    w0.p_2 composer2 = (w0.p_2) composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                // The modifier is built inside-out: the call with 40 wraps modifier, the call with
                // 4 wraps that, and a_2.b wraps the result with the derived color and k0.f_2.a(2).
                d0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.p(modifier, 40), 4), p1.x_2.b(p1.x_2.d, 0.3F), k0.f_2.a(2)), composer, 0);
                return unit;
            }
            case 3: {
                w0.m_2 composer = (w0.m_2) value;
                if ((((Number) changed).intValue() & 3) == 2) {
                    w0.p_2 composer2 = (w0.p_2) composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                // The icon comes from the same source as case 1, a.a_2.t(), but the color is the
                // fixed p1.x_2.d instead of the theme's q field.
                h1_2.a(a.a_2.t(), "\u5173\u95ed", null, p1.x_2.d, composer, 3120, 4);
                return unit;
            }
            default: {
                w0.m_2 composer = (w0.m_2) value;
                if ((((Number) changed).intValue() & 3) == 2) {
                    w0.p_2 composer2 = (w0.p_2) composer;
                    if (composer2.D()) {
                        composer2.R();
                        return unit;
                    }
                }
                androidx.compose.ui.graphics.vector.ImageVector icon = AppScreens.getSkipNextIcon();
                ProvidableCompositionLocal colorLocal = o0_2.a;
                // The theme's q value goes through p1.x_2.b with 0.7F, the same derivation
                // PlayerButtonsLambda uses when not playing.
                long color = p1.x_2.b(((m0_2) ((w0.p_2) composer).k(colorLocal)).q, 0.7F);
                // Only this case passes a sized modifier, l with 16, and 0 as the last argument;
                // cases 0, 1 and 3 pass null and 4.
                h1_2.a(icon, "\u4e0b\u4e00\u9996", androidx.compose.foundation.layout.d_2.l(modifier, 16), color, composer, 432, 0);
                return unit;
            }
        }
    }
}
