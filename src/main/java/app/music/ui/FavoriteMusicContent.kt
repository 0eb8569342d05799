/*
 * Renders the favorite-music screen as a song list filling the screen, with a player card layered
 * above it once a song is loaded. Theme values come from ThemeManager flows, and playback state
 * comes from flows on the player instance from MusicPlayerProvider; each is collected as Compose
 * state, so any change recomposes the card. The card's callbacks forward controls to the player,
 * and the list's back action finishes the activity.
 */
package app.music.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.daldafen.emo.ui.screen.FavoriteMusicActivity
import app.ui.theme.AppTheme
import components.PlayerCard
import player.MusicPlayerProvider
import app.data.ThemeManager

@Composable
fun FavoriteMusicContent(activity: FavoriteMusicActivity) {
    // remember keeps the single ThemeManager lookup across recompositions instead of repeating it
    // every frame.
    val themeManager = remember { ThemeManager.getInstance(activity) }
    val themeMode by themeManager.currentTheme.collectAsState()
    val dynamicColor by themeManager.darkModeFlow.collectAsState()
    AppTheme(themeMode, dynamicColor) {
        val musicPlayerManager = MusicPlayerProvider.getInstance(activity)
        var isPlayerCardVisible by remember { mutableStateOf(false) }
        // The flag starts false and flips to true once, after the first composition. The close
        // callback sets it back to false, and nothing in this screen sets it true again while it
        // stays composed.
        LaunchedEffect(Unit) {
            isPlayerCardVisible = true
        }
        DisposableEffect(Unit) {
            onDispose { }
        }
        val currentSong by musicPlayerManager.currentSong.collectAsState()
        val isPlaying by musicPlayerManager.isPlaying.collectAsState()
        val currentPosition by musicPlayerManager.position.collectAsState()
        val totalDuration by musicPlayerManager.duration.collectAsState()
        val currentArtwork by musicPlayerManager.albumArt.collectAsState()
        val currentLyrics by musicPlayerManager.lyrics.collectAsState()
        Box(modifier = Modifier.fillMaxSize()) {
            // The list is drawn first, so the Box emitted after it in the same parent sits on top
            // of it.
            SongListScreen(musicPlayerManager) { activity.finish() }
            // The player card is shown on top of the list only while a song is loaded
            if (isPlayerCardVisible && currentSong != null) {
                Box(modifier = d0.c_2.f(Modifier.fillMaxSize())) {
                    // The !! holds because the enclosing if has just checked currentSong for null
                    // in this composition. The trailing lambdas are close, play/pause, next,
                    // previous, and seek with the new position.
                    PlayerCard(
                        currentSong!!,
                        isPlaying,
                        currentPosition,
                        totalDuration,
                        currentArtwork,
                        currentLyrics,
                        musicPlayerManager,
                        { isPlayerCardVisible = false },
                        { musicPlayerManager.togglePlayPause() },
                        { musicPlayerManager.playNext() },
                        { musicPlayerManager.playPrevious() },
                        { musicPlayerManager.seekTo(it) }
                    )
                }
            }
        }
    }
}
