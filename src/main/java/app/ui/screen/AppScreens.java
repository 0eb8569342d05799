package app.ui.screen;

/**
 * R8 merged the app's screen composables with kotlin.ResultKt's helpers into this class. The Kotlin
 * helpers hand on to kotlin.ResultKt; the composables to the app's Kotlin composables.
 */
public final class AppScreens {
    private AppScreens() {
    }

    // The 我的 tab's composables (MineScreens.kt), called with the caller's composer.
    public static void LibraryScreen(androidx.compose.runtime.Composer composer, int changed) {
        MineScreens.LibraryScreen(composer, changed);
    }

    public static void MineHeader(androidx.compose.runtime.Composer composer, int changed) {
        MineScreens.MineHeader(composer, changed);
    }

    public static void LibraryEntry(app.music.ui.LibraryItem item, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        MineScreens.LibraryEntry(item, onClick, composer, changed);
    }

    // A titled list section with an action button (SectionScreens.kt).
    public static void ItemListSection(String title, String subtitle, int count, String label, java.util.List items,
            kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer composer, int changed) {
        SectionScreens.ItemListSection(title, subtitle, count, label, items, onAction, composer, changed);
    }

    // The "下一首" icon (IconLambda 4): material's Filled.SkipNext.
    public static androidx.compose.ui.graphics.vector.ImageVector getSkipNextIcon() {
        return androidx.compose.material.icons.filled.SkipNextKt.getSkipNext(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    // Rethrows the exception of a failed Result value that a coroutine resumed with.
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // The bottom mini player (lowered call: composer and changed last); the bar is ListViewsKt.MiniPlayer.
    public static void MiniPlayer(com.daldafen.emo.ui.screen.LocalSong song, boolean isPlaying, float progress,
            android.graphics.Bitmap cover, kotlin.jvm.functions.Function0 onPlayPause, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onSeek,
            androidx.compose.runtime.Composer composer, int changed) {
        ListViewsKt.MiniPlayer(song, isPlaying, progress, cover, onPlayPause, onClick, onNext, onSeek, composer, changed);
    }

    // The download manager's composables (lowered calls: composer and changed flags last); they hand on
    // to DownloadScreens.
    public static void DownloadListScreen(java.util.List downloads, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function1 onAction,
            kotlin.jvm.functions.Function0 onClear, androidx.compose.runtime.Composer composer, int changed) {
        DownloadScreens.DownloadListScreen(downloads, onBack, onRetry, onAction, onClear, composer, changed);
    }

    public static void DownloadItemCard(com.daldafen.emo.data.model.DownloadItem item, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onAction,
            androidx.compose.runtime.Composer composer, int changed) {
        DownloadScreens.DownloadItemCard(item, onClick, onRetry, onAction, composer, changed);
    }

    public static void EmptyDownloadPlaceholder(androidx.compose.runtime.Composer composer, int changed) {
        DownloadScreens.EmptyDownloadPlaceholder(composer, changed);
    }

    public static void DownloadStatusIndicator(com.daldafen.emo.data.model.DownloadStatus status, int progress,
            androidx.compose.runtime.Composer composer, int changed) {
        DownloadScreens.DownloadStatusIndicator(status, progress, composer, changed);
    }

    // Wraps an exception as the failure value of a Result.
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    // The "play next" icon of the song menu (MenuActionLambda 24): material's QueuePlayNext.
    public static androidx.compose.ui.graphics.vector.ImageVector getQueuePlayNextIcon() {
        return androidx.compose.material.icons.filled.QueuePlayNextKt.getQueuePlayNext(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    // BooleanComposeAction's other mode (lowered call: composer and changed last): SettingsPartsKt.SettingsButton.
    public static void SettingsScreen(boolean isLoading, kotlin.jvm.functions.Function0 onSettingsClick,
            androidx.compose.runtime.Composer composer, int changed) {
        SettingsPartsKt.SettingsButton(isLoading, onSettingsClick, composer, changed);
    }

    // The cached "Filled.Wifi" icon that DownloadSettingsContent builds on first use.
    public static androidx.compose.ui.graphics.vector.ImageVector wifiIcon;
    // ParamActions' composables, called with the caller's composer: the feedback dialog (AppComposablesKt),
    // a search-history row and a keyword chip (SearchHistoryList.kt), a playlist card of 我的歌单 (PlaylistScreens.kt).
    public static void FeedbackDialog(kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onJoinQQChannel,
            kotlin.jvm.functions.Function0 onSendEmail, androidx.compose.runtime.Composer composer, int changed) {
        AppComposablesKt.FeedbackDialog(onDismiss, onJoinQQChannel, onSendEmail, composer, changed);
    }

    public static void SearchHistoryItem(String keyword, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDelete,
            androidx.compose.runtime.Composer composer, int changed) {
        app.music.search.SearchHistoryListKt.SearchHistoryItem(keyword, onClick, onDelete, composer, changed);
    }

    public static void SearchChip(String text, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.music.search.SearchHistoryListKt.SearchChip(text, modifier, onClick, composer, changed);
    }

    public static void playlistRow(com.daldafen.emo.data.model.UserPlaylistInfo playlist, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onDelete, androidx.compose.runtime.Composer composer, int changed) {
        app.music.ui.PlaylistScreensKt.PlaylistCard(playlist, onClick, onDelete, composer, changed);
    }
}
