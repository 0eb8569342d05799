/*
 * Keeps the view model in step with the media3 player by reacting to its events. READY publishes
 * the duration and sets up the equalizer. ENDED, or an automatic item transition, picks the next
 * song by play mode. Before that, ENDED passes guards in order: a one-shot suppress flag, a song
 * still being resolved, a temp placeholder, then an early false end. A transition the user or
 * player makes copies the player's index into currentIndex and currentSong, then prepares, saves
 * and syncs.
 */
package app.player2

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.daldafen.emo.ui.screen.LocalSong

class PlayerListener(private val viewModel: MusicPlayerViewModel) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.isLoading.value = isPlaying
        Log.d("MusicPlayerViewModel", "Playing state changed: $isPlaying")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Log.d("MusicPlayerViewModel", "播放状态变化: $playbackState")
        if (playbackState == Player.STATE_READY) {

            // A missing controller gives a duration of 0.
            val injectedDurationMs = viewModel.mediaController?.duration ?: 0L
            viewModel.duration.value = injectedDurationMs
            viewModel.initializeAudioEqualizer()
        } else if (playbackState == Player.STATE_ENDED) {

            val ended: LocalSong? = viewModel.currentSong.value
            val pos = viewModel.mediaController?.currentPosition ?: 0L
            val dur = viewModel.mediaController?.duration ?: 0L

            // The flag is cleared here, so it hides exactly one ENDED event and later ends are
            // handled again.
            if (viewModel.suppressAutoSkipOnce) {
                viewModel.suppressAutoSkipOnce = false
                Log.d("MusicPlayerViewModel", "忽略 ENDED（suppressAutoSkipOnce=true）")
                return
            }
            // ResolveSongAndPlay removes the id from resolvingIds when it finishes, so only ends
            // during resolution are dropped.
            if (ended != null && viewModel.resolvingIds.contains(ended.id)) {

                Log.d("MusicPlayerViewModel", "忽略 ENDED（解析中 id=${ended.id}）")
                return
            }

            // A temp:// URI is a placeholder (an online song whose link is not resolved yet), so its
            // end does not mean anything was played.
            if (ended != null) {
                val scheme = ended.uri.scheme?.lowercase()
                if (scheme == "temp") {
                    Log.d("MusicPlayerViewModel", "忽略 ENDED（临时占位未取得真实链接）")
                    return
                }
            }

            // An end reported in the first 1.5 s of a track longer than 3 s counts as false:
            // pos=800 with dur=180000 seeks to 0 and plays again, while pos=800 with dur=2000 goes
            // on to the play-mode step.
            if (dur > 3000 && pos in 0..1500) {
                Log.d("MusicPlayerViewModel", "忽略 ENDED（早期伪结束 pos=$pos dur=$dur）尝试恢复播放")
                try {
                    viewModel.mediaController?.seekTo(0)
                    viewModel.mediaController?.play()
                } catch (e: Exception) {
                    Log.w("MusicPlayerViewModel", "恢复播放失败: ${e.message}")
                }
                return
            }
            // SINGLE_LOOP restarts the current song; every other mode advances with playNext.
            when (viewModel.playMode.value) {
                PlayMode.SINGLE_LOOP -> {
                    val current = viewModel.currentSong.value
                    if (current != null) viewModel.playSong(current)
                }

                else -> viewModel.playNext()
            }
        }
    }


    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (mediaItem == null) return
        // The view model's own setMediaItem(s) calls are not moves of the player: it has set its
        // index and song already, and an item list pushed by syncMediaItems must not reset them.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
        // When the controller holds the whole queue (setQueue, addNextToQueue), a track end is an
        // automatic move to the next item instead of ENDED: the play mode picks what follows.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            val ended = viewModel.currentSong.value
            if (viewModel.playMode.value == PlayMode.SINGLE_LOOP && ended != null) viewModel.playSong(ended) else viewModel.playNext()
            return
        }
        val currentSong = viewModel.currentSong.value ?: return

        // The player already sits on the current song and transitionSongId marks it as handled, so
        // nothing is prepared again.
        if (mediaItem.mediaId == currentSong.id.toString() && viewModel.transitionSongId == currentSong.id) {
            Log.d("MusicPlayerViewModel", "Metadata already loaded for: ${currentSong.title}, skipping")
            return
        }

        val controller = viewModel.mediaController ?: return
        val newIndex = controller.currentMediaItemIndex
        val currentQueue = viewModel.queue.value
        // The controller's index must fall inside the view model's queue; an index out of range
        // leaves all state unchanged.
        if (newIndex < 0 || newIndex >= currentQueue.size) return

        // Only a change of index updates state, so a repeated event for the same index does
        // nothing.
        if (newIndex != viewModel.currentIndex.value) {
            Log.d("MusicPlayerViewModel", "Syncing ViewModel with Player: index $newIndex")
            viewModel.currentIndex.value = newIndex
            val song = currentQueue[newIndex]
            viewModel.currentSong.value = song
            viewModel.prepareSong(song)

            viewModel.saveCurrentState()
            viewModel.syncPlaybackState()
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        Log.d("MusicPlayerViewModel", "Audio session ID changed: $audioSessionId")
        // Session id 0 is skipped, and an id equal to the stored one does not rebuild the
        // equalizer.
        if (audioSessionId != 0) {
            if (viewModel.audioSessionId.value != audioSessionId) {
                viewModel.audioSessionId.value = audioSessionId
                viewModel.initializeAudioEqualizer()
            }
        }
    }
}
