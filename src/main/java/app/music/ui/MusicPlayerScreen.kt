package app.music.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.data.ThemeManager
import app.player2.MusicPlayerViewModel
import app.ui.screen.PlayerComponents
import com.daldafen.emo.ui.screen.LocalSong

/**
 * The full player screen (FullPlayerActivity): PlayerComponents.FullPlayer on the view model's
 * controls. [onClose] leaves the screen; [onShuffle], [onResync] and [onAudioFocus] are the options'
 * actions (rebuild the shuffle order, push the queue to the player again, re-apply the audio-focus mode),
 * which FullPlayer's options panel runs on the view model itself, so they are not handed on.
 */
@Composable
fun MusicPlayerScreen(
    song: LocalSong,
    isPlaying: Boolean,
    durationMs: Long,
    positionMs: Long,
    albumArt: Bitmap?,
    lyrics: String?,
    viewModel: MusicPlayerViewModel,
    onClose: () -> Unit,
    onShuffle: () -> Unit,
    onResync: () -> Unit,
    onAudioFocus: () -> Unit,
    onSeek: (Long) -> Unit
) {
    PlayerComponents.FullPlayer(
        song, isPlaying, positionMs, durationMs, albumArt, lyrics, viewModel,
        onClose, { viewModel.togglePlayPause() }, { viewModel.playPrevious() }, { viewModel.playNext() }, onSeek
    )
}

/** The app theme (colour theme and dark mode of ThemeManager) around [content], for screens of their own activity. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val manager = ThemeManager.getInstance(LocalContext.current)
    val theme = manager.currentTheme.collectAsState()
    val dark = manager.darkModeFlow.collectAsState()
    app.ui.theme.AppTheme(theme.value, dark.value, false, content)
}
