package app.backup;

import android.graphics.Bitmap;
import app.ui.screen.AppScreens;
import com.daldafen.emo.ui.screen.LocalSong;

/**
 * Holds every MiniPlayer argument and passes them through in the same order.
 */
public final class SongCoverLambda implements k8.e_2 {
    public final LocalSong song;
    public final boolean playing;
    public final float sizeDp;
    public final Bitmap cover;
    public final k8.a_2 onPrevious;
    public final k8.a_2 onPlayPause;
    public final k8.a_2 onNext;
    public final k8.c_2 onClick;
    public final int flags;

    public SongCoverLambda(LocalSong song, boolean playing, float sizeDp, Bitmap cover, k8.a_2 onPrevious, k8.a_2 onPlayPause, k8.a_2 onNext, k8.c_2 onClick, int flags) {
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
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).intValue();
        // Bit 0 is forced on: stored flags 6 become 7, and 7 stays 7. Nothing from changed reaches
        // the call.
        int changedFlags = w0.d_2.Y(this.flags | 1);
        AppScreens.MiniPlayer(song, playing, sizeDp, cover, onPrevious, onPlayPause, onNext, onClick, composer, changedFlags);
        return x7.n_2.a;
    }
}
