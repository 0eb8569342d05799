package app.music.ui;

/**
 * The Java callers' name for FavoriteSongScreen.kt's functions (its class is FavoriteSongScreenKt):
 * the song conversion and the online song row, called with the caller's composer.
 */
public final class FavoriteSongScreen {
    private FavoriteSongScreen() {
    }

    // An online song as a LocalSong whose URL is resolved when it plays (toTemporaryLocalSong).
    public static com.daldafen.emo.ui.screen.LocalSong toLocal(com.daldafen.emo.data.model.OnlineSong song) {
        return FavoriteSongScreenKt.toTemporaryLocalSong(song);
    }

    public static void OnlineSongItem(com.daldafen.emo.data.model.OnlineSong song, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        FavoriteSongScreenKt.OnlineSongItem(song, onClick, onSelect, composer, changed);
    }

    // The favourite flag a song menu keeps in its state (FavoriteSongFlags.kt).
    public static boolean readFlag(androidx.compose.runtime.MutableState state) {
        return FavoriteSongFlagsKt.readFlag(state);
    }

    // Lowered entry of the favourites screen (BranchingLambda branch 0), in FavoriteSongFlags.kt.
    public static void FavoriteSongsContent(int changed, kotlin.jvm.functions.Function0 onBack, Object composer,
            app.player2.MusicPlayerViewModel viewModel) {
        FavoriteSongFlagsKt.FavoriteSongsContent(changed, onBack, composer, viewModel);
    }
}
