/*
 * Draws one UiComponents.SongRow from a captured LocalSong, two flags and two callbacks,
 * forwarding the composer.
 */
package app.music.ui;

import app.ui.screen.UiComponents;
import com.daldafen.emo.ui.screen.LocalSong;

public final class LocalSongContentLambda implements kotlin.jvm.functions.Function2 {
    public final LocalSong song;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final boolean flagOne;
    public final boolean flagTwo;

    /**
     * The order is kept: a1 becomes SongRow's first callback argument and a2 its second.
     */
    public LocalSongContentLambda(LocalSong song, boolean flag1, boolean flag2, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, int i) {
        this.song = song;
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.first = a1;
        this.second = a2;
    }

    @Override
    public final Object invoke(Object composer, Object int1) {
        w0.m_2 c = (w0.m_2) composer;
        ((Integer) int1).getClass();
        int i = w0.d_2.Y(1);
        UiComponents.SongRow(song, flagOne, flagTwo, first, second, c, i);
        return x7.n_2.a;
    }
}
