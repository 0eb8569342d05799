package app.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.backup.SongDetailContent
import app.player.MusicPlayerManager
import app.ui.screen.PlayerComponents
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's player overlay: the mini bar of the current song (SongDetailContent) at the
 * bottom, whose tap shows the full player (StateSetterAction 2) over the tabs; its back and Back hide it
 * again (StateSetterAction 3). While shown, RegisterCallbackJob keeps a MusicPlayerManager callback
 * (StateSetterAction 4) so MusicPlayerManager.showFullPlayer opens it; CallbackDisposable 0 removes it.
 * InitCallbackJob gives the player its default resolver (UrlResolverLambda).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoxScope.MainPlayerOverlay() {
    val context = LocalContext.current
    val player = remember { MusicPlayerManager.getPlayerViewModel(context) }
    val fullPlayerState = remember { mutableStateOf(false) }
    val callbackIdState = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        (RegisterCallbackJob(fullPlayerState, callbackIdState, null) as Any as suspend (CoroutineScope) -> Any?).invoke(this)
    }
    DisposableEffect(Unit) { CallbackDisposable(0, callbackIdState) }
    // The main screen's resolver for online entries without a play URL (the search tab installs its own).
    LaunchedEffect(player) {
        (InitCallbackJob(player, null) as Any as suspend (CoroutineScope) -> Any?).invoke(this)
    }
    val song by player.currentSong.collectAsState()
    val playing by player.isPlaying.collectAsState()
    val position by player.position.collectAsState()
    val duration by player.duration.collectAsState()
    val cover by player.albumArt.collectAsState()
    val lyrics by player.lyrics.collectAsState()
    val current = song ?: return
    if (!fullPlayerState.value) {
        val progress = if (duration > 0) position.toFloat() / duration else 0f
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .clickable { StateSetterAction(2, fullPlayerState).invoke() },
            tonalElevation = 3.dp
        ) {
            val bar = SongDetailContent(progress, { player.togglePlayPause() }, { player.playNext() }, cover, current, playing)
            e1.b_2(-1207453285, bar, true).invoke(currentComposer, 0)
        }
    } else {
        BackHandler { StateSetterAction(3, fullPlayerState).invoke() }
        PlayerComponents.FullPlayer(
            current, playing, position, duration, cover, lyrics, player,
            { StateSetterAction(3, fullPlayerState).invoke() },
            { player.togglePlayPause() }, { player.playPrevious() }, { player.playNext() },
            { player.seekTo(it) }
        )
    }
}
