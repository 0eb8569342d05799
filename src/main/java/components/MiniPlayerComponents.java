package components;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import app.ui.screen.AppScreens;
import com.daldafen.emo.ui.screen.LocalSong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The ranking screen's mini player as the lowered code calls it (composer, changed); hands on to AppScreens.MiniPlayer. */
public final class MiniPlayerComponents {
    private MiniPlayerComponents() {
    }

    public static void MiniPlayer(LocalSong song, boolean playing, float progress, Bitmap cover, Function0 onTogglePlayback,
            Function0 onExpand, Function0 onSkip, Function1 onSeek, Composer composer, int changed) {
        AppScreens.MiniPlayer(song, playing, progress, cover, onTogglePlayback, onExpand, onSkip, onSeek, composer, changed);
    }
}
