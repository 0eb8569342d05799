/*
 * A Java bridge with no instances, because the constructor is private. Its single method forwards
 * a player call with the composer and changed flags passed on as given, not wrapped.
 */
package components;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import app.ui.screen.PlayerComponents;
import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import viewmodel.PlayerController;

/** The ranking screen's full player as the lowered code calls it (composer, changed); hands on to PlayerComponents.SongPlayer. */
public final class FullPlayerComponents {
    private FullPlayerComponents() {
    }

    /**
     * onPrevious comes before onNext both here and in the forwarded call, so their order is kept;
     * onSeek is an untyped Function1 passed on as is.
     */
    public static void FullPlayer(LocalSong song, boolean playing, long position, long duration, Bitmap cover, String lyric,
            PlayerController controller, Function0 onCollapse, Function0 onTogglePlayback, Function0 onPrevious,
            Function0 onNext, Function1 onSeek, Composer composer, int changed) {
        // The PlayerController is not passed on; only its view model reaches SongPlayer, read with
        // getViewModel on each call.
        PlayerComponents.SongPlayer(song, playing, position, duration, cover, lyric, controller.getViewModel(), onCollapse,
                onTogglePlayback, onPrevious, onNext, onSeek, composer, changed);
    }
}
