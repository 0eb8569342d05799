/*
 * Captures the song, playback flag, position and duration, cover bitmap, lyrics, view model and
 * five callbacks. On each invoke it forwards them all, with the given composer, to
 * PlayerComponents.SongPlayer.
 */
package app.music.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import app.player2.MusicPlayerViewModel;
import app.ui.screen.PlayerComponents;
import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SongPlayerContent implements Function2 {
    public final LocalSong $song;
    public final boolean $isPlaying;
    public final long $currentPosition;
    public final long $duration;
    public final Bitmap $coverBitmap;
    public final String $lyrics;
    /**
     * This field holds the MusicPlayerViewModel and is passed in the view model position of
     * SongPlayer.
     */
    public final MusicPlayerViewModel $lyricOffset;
    public final Function0 $onPlayPause;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final Function0 $onToggleFavorite;
    public final Function1<Long, Unit> $onSeek;
    public final int $$changed;

    /**
     * Arguments are positional. currentPosition and duration are both long, and the four Function0
     * callbacks share a type, so a swap compiles but mixes up times or actions. The order must
     * match both this constructor and the SongPlayer call.
     */
    public SongPlayerContent(LocalSong localSong, boolean z, long j, long j2, Bitmap bitmap, String str, MusicPlayerViewModel musicPlayerViewModel, Function0 voidAction, Function0 voidAction2, Function0 voidAction3, Function0 voidAction4, Function1<Long, Unit> function1, int i) {
        this.$song = localSong;
        this.$isPlaying = z;
        this.$currentPosition = j;
        this.$duration = j2;
        this.$coverBitmap = bitmap;
        this.$lyrics = str;
        this.$lyricOffset = musicPlayerViewModel;
        this.$onPlayPause = voidAction;
        this.$onPrevious = voidAction2;
        this.$onNext = voidAction3;
        this.$onToggleFavorite = voidAction4;
        this.$onSeek = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is ignored; the flags come from $$changed with bit 0 set, so a
        // stored 0 becomes w0.d_2.Y(1).
        int iUpdateChangedFlags = w0.d_2.Y(this.$$changed | 1);
        LocalSong localSong = this.$song;
        boolean z = this.$isPlaying;
        long j = this.$currentPosition;
        long j2 = this.$duration;
        Bitmap bitmap = this.$coverBitmap;
        String str = this.$lyrics;
        MusicPlayerViewModel musicPlayerViewModel = this.$lyricOffset;
        Function0 voidAction = this.$onPlayPause;
        Function0 voidAction2 = this.$onPrevious;
        Function0 voidAction3 = this.$onNext;
        Function0 voidAction4 = this.$onToggleFavorite;
        Function1<Long, Unit> function1 = this.$onSeek;
        PlayerComponents.SongPlayer(localSong, z, j, j2, bitmap, str, musicPlayerViewModel, voidAction, voidAction2, voidAction3, voidAction4, function1, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
