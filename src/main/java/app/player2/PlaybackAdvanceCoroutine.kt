/*
 * Advances playback: picks the next index by play mode, concurrently resolves the given song and
 * refreshes the next one's link, writes both into a copy of the queue, sets index, song and zero
 * position, rebuilds media items and starts the controller, then prepares, saves and syncs state.
 */
package app.player2

import androidx.media3.common.Player
import app.music.ui.RecentPlayManager
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.advancePlayback(song: LocalSong, viewModel: MusicPlayerViewModel, currentIndex: Int, queue: List<LocalSong>) {
    val nextIndex = when (viewModel.playMode.value) {
        // SHUFFLE reads the head of shuffleQueue with first(), which does not remove it.
        PlayMode.REPEAT_ONE -> currentIndex
        PlayMode.SHUFFLE -> {
            if (viewModel.shuffleQueue.isEmpty()) viewModel.rebuildShuffleQueue()
            viewModel.shuffleQueue.first()
        }
        else -> {
            // Example: queue size 5 and currentIndex 4 give 0 under REPEAT_ALL and null otherwise,
            // so no next song is refreshed.
            if (currentIndex < queue.size - 1) currentIndex + 1
            else if (viewModel.playMode.value == PlayMode.REPEAT_ALL) 0
            else null
        }
    }
    val nextSong = nextIndex?.takeIf { it in queue.indices }?.let(queue::get)

    val resolvedDeferred = async { ResolveSongIfNeeded(viewModel, song).resolve() }
    val refreshDeferred = async { refreshSongLink(nextSong, viewModel) }
    val resolved = resolvedDeferred.await()
    val refreshedNext = refreshDeferred.await()

    val updatedQueue = viewModel.queue.value.toMutableList()
    // Each result replaces its slot only if its id still matches.
    if (resolved.id == song.id) updatedQueue[currentIndex] = resolved
    if (nextSong != null && refreshedNext != null && refreshedNext.id == nextSong.id && nextIndex != null) {
        updatedQueue[nextIndex] = refreshedNext
    }
    viewModel.queue.value = updatedQueue
    viewModel.currentIndex.value = currentIndex
    viewModel.currentSong.value = resolved
    viewModel.position.value = 0L
    viewModel.playbackRequested = true
    try { RecentPlayManager.addRecentPlay(viewModel.context, resolved) } catch (_: Exception) {}
    viewModel.syncMediaItems(updatedQueue)
    viewModel.mediaController?.apply {
        prepare()
        // With controller shuffle and repeat off, play mode acts only through the index chosen
        // here.
        shuffleModeEnabled = false
        repeatMode = Player.REPEAT_MODE_OFF
        play()
    }
    viewModel.prepareSong(resolved)
    viewModel.saveCurrentState()
    viewModel.syncPlaybackState()
}
