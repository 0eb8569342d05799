/*
 * Composable content lambda that renders PlayerComponents.CoverImage for a captured bitmap and
 * filter flag. Each call forwards the composer and a value built from changedBits with its lowest
 * bit set; the incoming changed value is unboxed and then discarded.
 */
package app.music.ui;

import android.graphics.Bitmap;
import app.ui.screen.PlayerComponents;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class BitmapImageContent implements Function2 {
    public final int changedBits;
    public final boolean filtered;
    public final Bitmap bitmap;

    public BitmapImageContent(Bitmap bitmap, boolean filtered, int changedBits) {
        this.bitmap = bitmap;
        this.filtered = filtered;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object $changed) {
        Composer $composer = (Composer) composerArg;
        ((Integer) $changed).intValue();
        int i = w0.d_2.Y(this.changedBits | 1);
        PlayerComponents.CoverImage(this.bitmap, this.filtered, $composer, i);
        return Unit.INSTANCE;
    }
}
