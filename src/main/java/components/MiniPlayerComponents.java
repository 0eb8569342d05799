package components;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The ranking screen's mini player as the lowered code calls it (composer, changed); body in ComponentsUi. */
public final class MiniPlayerComponents {
    private MiniPlayerComponents() {
    }

    public static void MiniPlayer(LocalSong song, boolean playing, float progress, Bitmap cover, Function0 onTogglePlayback,
            Function0 onExpand, Function0 onSkip, Function1 onSeek, Composer composer, int changed) {
        ComponentsUi.MiniPlayerUi(song, playing, progress, cover, onTogglePlayback, onExpand, onSkip, onSeek, composer, 0);
    }
}
