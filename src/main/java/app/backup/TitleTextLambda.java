/*
 * Draws the text of an EqualizerPreset in a color that depends on paused, and calls R() instead
 * when the changed bits equal 2 and D() is true.
 */
package app.backup;

import app.ui.layout.j6_2;

public final class TitleTextLambda implements kotlin.jvm.functions.Function2 {
    public final EqualizerPreset title;
    public final boolean paused;

    public TitleTextLambda(EqualizerPreset title, boolean paused) {
        this.title = title;
        this.paused = paused;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        w0.m_2 composer = (w0.m_2) value;
        w0.p_2 composer2;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (composer2 = (w0.p_2) composer).D()) {
            composer2.R();
        } else {
            // title must be non-null, since reading its text field throws NullPointerException
            // otherwise.
            String text = this.title.text;
            // paused true uses p1.x_2.d as is; false passes it with 0.7F through p1.x_2.b.
            long color = paused ? p1.x_2.d : p1.x_2.b(p1.x_2.d, 0.7F);
            long size = android.support.v4.media.session.h_2.M(12);
            j6_2.b(text, androidx.compose.foundation.layout.a_2.j(i1.n_2.a, 12, 6), color, size, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
        }
        return x7.n_2.a;
    }
}
