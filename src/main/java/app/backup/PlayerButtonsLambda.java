/*
 * Draws one of three toggle icons. The image, the content description and sometimes the color
 * follow the playing flag fixed at construction. Kinds 0 and 1 choose between a pause icon and a
 * play icon, and any other kind chooses between two icons from other helpers. Each case tests the
 * changed bits first, and if they equal 2 and D() is true it calls R() instead of drawing. The
 * default case wraps its theme read between W(1314589506) and q(false), so those calls must stay
 * paired around the color computation.
 */
package app.backup;

import icons.PlaybackIcons;
import app.ui.screen.MusicScreens;
import app.ui.layout.h1_2;
import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PlayerButtonsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Read on every invoke to choose the icon, and in kinds 0 and default also the label.
     */
    public final boolean playing;

    public PlayerButtonsLambda(boolean playing, int kind) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0: {
                w0.m_2 composer = (w0.m_2) value;
                w0.p_2 composer2;
                // composer2 is assigned inside the &&, so the cast and D() run only when the bits
                // equal 2; with changed 1 neither runs.
                if ((((Number) changed).intValue() & 3) == 2 && (composer2 = (w0.p_2) composer).D()) {
                    composer2.R();
                } else {
                    boolean playing = this.playing;
                    // playing true picks the pause icon and the first label; false picks the play
                    // icon and the second.
                    androidx.compose.ui.graphics.vector.ImageVector icon = playing ? MusicScreens.getPauseIcon() : PlaybackIcons.play();
                    String label = playing ? "\u6682\u505c" : "\u64ad\u653e";
                    ProvidableCompositionLocal colorLocal = o0_2.a;
                    // This reads field a of the o0_2.a value, while the default case reads field
                    // q.
                    long color = ((m0_2) ((w0.p_2) composer).k(colorLocal)).a;
                    int flags = 384;
                    h1_2.a(icon, label, androidx.compose.foundation.layout.d_2.l(i1.n_2.a, 18), color, composer, flags, 0);
                }
                return x7.n_2.a;
            }
            case 1: {
                w0.m_2 composer = (w0.m_2) value;
                w0.p_2 composer2;
                if ((((Number) changed).intValue() & 3) == 2 && (composer2 = (w0.p_2) composer).D()) {
                    composer2.R();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = this.playing ? MusicScreens.getPauseIcon() : PlaybackIcons.play();
                    long color = p1.x_2.d;
                    int flags = 3504;
                    // This case uses one label and a fixed color whatever playing is, and a size
                    // of 32 against 18 in case 0.
                    h1_2.a(icon, "\u64ad\u653e/\u6682\u505c", androidx.compose.foundation.layout.d_2.l(i1.n_2.a, 32), color, composer, flags, 0);
                }
                return x7.n_2.a;
            }
            default: {
                w0.m_2 composer = (w0.m_2) value;
                w0.p_2 composer2;
                if ((((Number) changed).intValue() & 3) == 2 && (composer2 = (w0.p_2) composer).D()) {
                    composer2.R();
                } else {
                    boolean playing = this.playing;
                    androidx.compose.ui.graphics.vector.ImageVector icon = playing ? android.support.v4.media.session.h_2.H() : a.a_2.v();
                    String label = playing ? "\u53d6\u6d88\u6536\u85cf" : "\u6536\u85cf";
                    w0.p_2 composer2Local = (w0.p_2) composer;
                    // Group around the theme color read
                    composer2Local.W(1314589506);
                    // When playing, the color is the constant p1.x_2.e and the local is not read;
                    // otherwise the q field goes through p1.x_2.b with 0.7F.
                    long color = playing ? p1.x_2.e : p1.x_2.b(((m0_2) composer2Local.k(o0_2.a)).q, 0.7F);
                    // This call runs after either branch of the ternary, so every W opened above
                    // is matched.
                    composer2Local.q(false);
                    h1_2.a(icon, label, null, color, composer2Local, 0, 4);
                }
                return x7.n_2.a;
            }
        }
    }
}
