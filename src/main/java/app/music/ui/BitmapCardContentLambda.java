/*
 * A two-argument callback that forwards its captured lyric items, start and end times, flag,
 * bitmap and two callbacks to PlayerComponents.LyricsPanel, together with the composer it
 * receives.
 */
package app.music.ui;

import android.graphics.Bitmap;

import app.ui.screen.PlayerComponents;

import java.util.List;

public final class BitmapCardContentLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final Bitmap bitmap;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function1 onAction;
    public final long startTime;
    public final long endTime;
    public final boolean flag;
    /**
     * bits is never passed as it is. invoke first ORs in 1, so 6 becomes 7, and then runs the
     * result through w0.d_2.Y.
     */
    public final int bits;

    /**
     * The argument order differs from the field order: the two longs and the flag come before the
     * bitmap.
     */
    public BitmapCardContentLambda(List items, long start, long end, boolean fl, Bitmap bitmap, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function1 onAction, int bits) {
        this.items = items;
        this.startTime = start;
        this.endTime = end;
        this.flag = fl;
        this.bitmap = bitmap;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).intValue();
        int i = w0.d_2.Y(bits | 1);
        PlayerComponents.LyricsPanel(items, startTime, endTime, flag, bitmap, onSelect, onAction, c, i);
        return x7.n_2.a;
    }
}
