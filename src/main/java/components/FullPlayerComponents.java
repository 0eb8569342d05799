package components;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import viewmodel.PlayerController;

/** The ranking screen's full player as the lowered code calls it (composer, changed); body in ComponentsUi. */
public final class FullPlayerComponents {
    private FullPlayerComponents() {
    }

    public static void FullPlayer(LocalSong song, boolean playing, long position, long duration, Bitmap cover, String lyric,
            PlayerController controller, Function0 onCollapse, Function0 onTogglePlayback, Function0 onPrevious,
            Function0 onNext, Function1 onSeek, Composer composer, int changed) {
        ComponentsUi.FullPlayerUi(song, playing, position, duration, cover, lyric, onCollapse, onTogglePlayback, onPrevious,
                onNext, onSeek, composer, 0, 0);
    }
}
