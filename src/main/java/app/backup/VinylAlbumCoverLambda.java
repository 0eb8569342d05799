/*
 * Captures the arguments for ComposeComponents.VinylAlbumCover and calls it with the composer
 * passed to invoke. The changed value is only cast, and the stored flags with bit 0 set go to Y.
 */
package app.backup;

import android.graphics.Bitmap;
import app.ui.screen.ComposeComponents;

public final class VinylAlbumCoverLambda implements kotlin.jvm.functions.Function2 {
    public final Bitmap cover;
    public final boolean playing;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int flags;

    public VinylAlbumCoverLambda(Bitmap cover, boolean playing, androidx.compose.ui.Modifier modifier, float size, int flags) {
        this.cover = cover;
        this.playing = playing;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).getClass();
        // This uses the same derivation as SongCoverLambda: flags 4 gives 5 before Y, and an odd
        // value passes through unchanged.
        int changedFlags = w0.d_2.Y(flags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        float size = this.size;
        ComposeComponents.VinylAlbumCover(cover, playing, modifier, size, composer, changedFlags);
        return x7.n_2.a;
    }
}
