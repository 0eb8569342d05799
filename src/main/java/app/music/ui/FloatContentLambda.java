/*
 * Hands a captured float and flag to PlayerComponents.SpinningCover along with the composer.
 */
package app.music.ui;

import app.ui.screen.PlayerComponents;

public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final float value;
    public final boolean flag;
    public final int bits;

    /**
     * The parameters are float, int, boolean, but SpinningCover takes the flag first and the float
     * second.
     */
    public FloatContentLambda(float volume, int bits, boolean playing) {
        this.flag = playing;
        this.value = volume;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).intValue();
        int i = w0.d_2.Y(bits | 1);
        PlayerComponents.SpinningCover(flag, value, c, i);
        return x7.n_2.a;
    }
}
