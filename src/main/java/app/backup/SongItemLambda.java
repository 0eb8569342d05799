/*
 * Holds the arguments for MusicScreens.SongAlbumArt and calls it with the composer when invoked,
 * returning x7.n_2.a.
 */
package app.backup;

import app.ui.screen.MusicScreens;
import com.daldafen.emo.ui.screen.LocalSong;

public final class SongItemLambda implements kotlin.jvm.functions.Function2 {
    public final LocalSong song;
    public final float size;
    public final boolean selected;
    public final boolean favorite;
    public final boolean enabled;

    public SongItemLambda(LocalSong song, float size, boolean selected, boolean favorite, boolean enabled, int flags) {
        this.song = song;
        this.size = size;
        this.selected = selected;
        this.favorite = favorite;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        w0.m_2 composer = (w0.m_2) value;
        ((Integer) changed).getClass();
        // Y always gets the constant 24625 here, not a value taken from the constructor or from
        // changed.
        int changedFlags = w0.d_2.Y(24625);
        boolean favoriteValue = this.favorite;
        boolean enabledValue = this.enabled;
        MusicScreens.SongAlbumArt(song, size, selected, favoriteValue, enabledValue, composer, changedFlags);
        return x7.n_2.a;
    }
}
