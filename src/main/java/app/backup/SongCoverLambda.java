/*
 * Captures every argument of AppScreens.MiniPlayer so it can be called later as a two-argument
 * function taking only a composer and a changed value. The changed value is read but not used.
 * Instead, the stored flags with bit 0 forced on go through Y. Each call returns x7.n_2.a.
 */
package app.backup;

import android.graphics.Bitmap;
import app.ui.screen.AppScreens;
import com.daldafen.emo.ui.screen.LocalSong;

public final class SongCoverLambda implements kotlin.jvm.functions.Function2 {
    public final LocalSong song;
    public final boolean playing;
    public final float sizeDp;
    public final Bitmap cover;
    public final kotlin.jvm.functions.Function0 onPrevious;
    public final kotlin.jvm.functions.Function0 onPlayPause;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * These are caller-supplied flags. invoke ORs in 1, so 6 becomes 7 and 7 stays 7 before
     * reaching Y.
     */
    public final int flags;

    public SongCoverLambda(LocalSong song, boolean playing, float sizeDp, Bitmap cover, kotlin.jvm.functions.Function0 onPrevious, kotlin.jvm.functions.Function0 onPlayPause, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onClick, int flags) {
        this.song = song;
        this.playing = playing;
        this.sizeDp = sizeDp;
        this.cover = cover;
        this.onPrevious = onPrevious;
        this.onPlayPause = onPlayPause;
        this.onNext = onNext;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // value must be a composer, and changed must be a non-null Integer, since intValue runs
        // right after the cast.
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).intValue();
        int changedFlags = w0.d_2.Y(this.flags | 1);
        AppScreens.MiniPlayer(song, playing, sizeDp, cover, onPrevious, onPlayPause, onNext, onClick, composer, changedFlags);
        return x7.n_2.a;
    }
}
