package app.music

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.player.PlayerUiState
import app.player2.MusicPlayerViewModel
import app.ui.screen.convertOnlineSong
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The main and search screens' one facade over MusicPlayerViewModel (also PlayerViewModel): the player
 * state they show, playing an online result list, and the resolver for online entries without a URL.
 */
class PlaybackController(val context: Context, val player: MusicPlayerViewModel) {

    val uiState: StateFlow<PlayerUiState> =
        combine(player.currentSong, player.isPlaying) { song, playing -> PlayerUiState(song, playing) }
            .stateIn(player.viewModelScope, SharingStarted.Eagerly, PlayerUiState(player.currentSong.value, player.isPlaying.value))

    /** Whether the MediaController on MusicService was connected when this controller was made. */
    val isReady: StateFlow<Boolean> = MutableStateFlow(player.mediaController != null)

    /**
     * Replaces the queue with [songs] (online entries, resolved when played) and plays [song]; a song not
     * in the list is ignored.
     */
    fun playOnline(songs: List<OnlineSong>, song: OnlineSong) {
        val index = songs.indexOf(song)
        if (index < 0) return
        player.setQueueWithOnlineInfo(ArrayList(songs.map { convertOnlineSong(it) }), songs, index)
    }

    /** The resolver MusicPlayerViewModel asks for an online entry (by rid) that has no play URL. */
    fun setUrlResolver(resolver: (suspend (String) -> LocalSong?)?) {
        player.urlResolver = resolver
    }
}
