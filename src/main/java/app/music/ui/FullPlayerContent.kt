/*
 * Hosts the full-screen player for an activity. Kind 1 wraps a kind-0 instance in AppTheme. Kind 0
 * gets the player view model from MusicPlayerManager, collects its song, playback, duration,
 * position, album-art and lyrics streams as state, and hands those values plus callbacks to
 * MusicPlayerScreen. When there is no current song, it finishes the activity instead of drawing
 * the screen.
 */
package app.music.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.player.MusicPlayerManager
import com.daldafen.emo.ui.screen.FullPlayerActivity

class FullPlayerContent(val activity: FullPlayerActivity, val kind: Int) {
    // kind 0: the player screen, kind 1: the player screen inside the app theme
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val context = LocalContext.current
                val playerViewModel = MusicPlayerManager.getPlayerViewModel(context)
                val currentSong = playerViewModel.currentSong.collectAsState()
                val isPlaying = playerViewModel.isPlaying.collectAsState()
                val durationMs = playerViewModel.duration.collectAsState()
                val positionMs = playerViewModel.position.collectAsState()
                val albumArt = playerViewModel.albumArt.collectAsState()
                val lyricsState = playerViewModel.lyrics.collectAsState()
                val song = currentSong.value
                // finish runs inside LaunchedEffect so that it happens as a side effect rather
                // than during composition. The Unit key launches it once for as long as the song
                // stays null.
                if (song == null) {
                    LaunchedEffect(Unit) { activity.finish() }
                } else {
                    // The first lambda closes the activity. The next three route shuffle
                    // rebuilding, media-item syncing and audio-focus notice to playerViewModel;
                    // the sync reads queue.value at click time, not at composition. The last
                    // lambda forwards its position argument to seekTo.
                    MusicPlayerScreen(
                        song,
                        isPlaying.value,
                        durationMs.value,
                        positionMs.value,
                        albumArt.value,
                        lyricsState.value,
                        playerViewModel,
                        { activity.finish() },
                        { playerViewModel.rebuildShuffleQueue() },
                        { playerViewModel.syncMediaItems(playerViewModel.queue.value) },
                        { playerViewModel.notifyAudioFocusMode() },
                        { playerViewModel.seekTo(it) }
                    )
                }
            }
            else -> AppTheme { FullPlayerContent(activity, 0)() }
        }
    }
}
