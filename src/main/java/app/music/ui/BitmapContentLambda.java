/*
 * Forwards a captured bitmap, flag and no-argument callback to PlayerComponents.CoverSection each
 * time it is invoked with a composer.
 */
package app.music.ui;

import android.graphics.Bitmap;

import app.ui.screen.PlayerComponents;

public final class BitmapContentLambda implements kotlin.jvm.functions.Function2 {
    public final Bitmap bitmap;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    public final int bits;

    public BitmapContentLambda(Bitmap bitmap, boolean playing, kotlin.jvm.functions.Function0 seek, int bits) {
        this.bitmap = bitmap;
        this.flag = playing;
        this.action = seek;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).intValue();
        // The low bit is forced on before Y is applied: bits 0 becomes 1, and 2 becomes 3.
        int i = w0.d_2.Y(bits | 1);
        PlayerComponents.CoverSection(bitmap, flag, action, c, i);
        return x7.n_2.a;
    }
}
