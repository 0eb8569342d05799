/*
 * Composes the playlist detail screen along one of two paths chosen by kind. Any non-zero kind
 * collects theme and dark-mode state from ThemeManager, wraps the content in
 * MusicScreens.SearchScreen, and composes a kind 0 copy of itself inside it. Kind 0 draws
 * PlaylistDetailScreen with a full-screen player layered over it. The player's visibility is local
 * state: MusicPlayerManager's show requests set it, and the player's dismiss clears it. All
 * playback values come from the view model obtained for the activity.
 */
package app.music.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.data.ThemeManager
import app.player.MusicPlayerManager
import app.ui.screen.PlaylistDetailScreen
import app.ui.screen.MusicScreens
import app.ui.screen.PlayerComponents
import com.daldafen.emo.ui.screen.PlaylistDetailActivity

/**
 * 歌单详情界面内容
 */
class PlaylistDetailContent(
    private val activity: PlaylistDetailActivity,
    private val playlistId: String,
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        if (kind == 0) {
            // 歌单详情，可叠加全屏播放器
            val callbacks = MusicPlayerManager.getPlayerViewModel(activity)
            // Held with remember rather than saveable state, so the flag resets to false whenever
            // this content leaves composition.
            var showFull by remember { mutableStateOf(false) }
            // Keyed on Unit, so the collector starts once and lives as long as this composition;
            // every emitted request sets the flag and none clears it.
            LaunchedEffect(Unit) {
                MusicPlayerManager.showFullPlayerRequests.collect { showFull = true }
            }
            DisposableEffect(Unit) {
                onDispose { }
            }
            // Each collectAsState triggers a recomposition when the view model's flow emits, which
            // keeps the player overlay in step with playback.
            val currentSong by callbacks.currentSong.collectAsState()
            val isLoading by callbacks.isLoading.collectAsState()
            val position by callbacks.position.collectAsState()
            val duration by callbacks.duration.collectAsState()
            val albumArt by callbacks.albumArt.collectAsState()
            val lyrics by callbacks.lyrics.collectAsState()
            Box(modifier = Modifier.fillMaxSize()) {
                // The trailing lambda finishes the activity, which closes this screen.
                PlaylistDetailScreen(title, playlistId, subtitle, imageUrl) {
                    activity.finish()
                }
                // Placed after the detail screen in the same Box, so it draws on top of it. Both
                // conditions are required, because a show request can arrive while no song is
                // loaded.
                if (showFull && currentSong != null) {
                    Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                        // The !! relies on the null check of currentSong in the enclosing if.
                        PlayerComponents.PlayerScreen(
                            song = currentSong!!,
                            isLoading = isLoading,
                            positionMs = position,
                            durationMs = duration,
                            albumArt = albumArt,
                            lyrics = lyrics,
                            callbacks = callbacks,
                            onDismiss = { showFull = false },
                            onPlayPause = { callbacks.togglePlayPause() },
                            onPrevious = { callbacks.playPrevious() },
                            onNext = { callbacks.playNext() },
                            onSeek = { callbacks.seekTo(it) }
                        )
                    }
                }
            }
        } else {
            // 以当前主题包裹歌单详情内容
            val themeManager = remember { ThemeManager.getInstance(activity) }
            // Collecting both flows here makes the wrapper recompose with the new values whenever
            // the theme or dark mode changes.
            val themeState by themeManager.themeState.collectAsState()
            val darkState by themeManager.darkModeState.collectAsState()
            MusicScreens.SearchScreen(
                themeState,
                darkState
            ) {
                // Builds a kind 0 instance with the same arguments and invokes it immediately, so
                // this themed branch is entered only once and does not recurse.
                PlaylistDetailContent(activity, playlistId, title, subtitle, imageUrl, 0)()
            }
        }
    }
}
