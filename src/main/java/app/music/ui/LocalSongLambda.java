/*
 * Composable body that renders one PlayerComponents.PlayQueueItem from the captured LocalSong, its
 * index, the cover and lyrics flags and the play and select callbacks.
 */
package app.music.ui;

import com.daldafen.emo.ui.screen.LocalSong;

import app.ui.screen.PlayerComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w0.Composer;
import w0.d_2;

import kotlin.Unit;

public final class LocalSongLambda implements Function2
{
    public final int changedFlags;
    public final int index;
    public final boolean showCover;
    public final boolean showLyrics;
    public final LocalSong song;
    public final Function0 onPlay;
    public final Function0 onSelect;

    public LocalSongLambda(int index, LocalSong song, boolean showCover, boolean showLyrics, Function0 onPlay, Function0 onSelect, int changedFlags)
    {
        this.index = index;
        this.song = song;
        this.showCover = showCover;
        this.showLyrics = showLyrics;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from the captured changedFlags with bit 0 set, passed through d_2.Y; for
        // example, 6 becomes 7 before the call. The incoming argument is unboxed as an Integer, so
        // null throws NullPointerException.
        int i = d_2.Y(changedFlags | 1);
        PlayerComponents.PlayQueueItem(index, song, showCover, showLyrics, onPlay, onSelect, composer, i);
        return Unit.INSTANCE;
    }
}
