package viewmodel

import android.graphics.Bitmap
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.flow.StateFlow

/**
 * The player as the ranking screen sees it: the process-wide MusicPlayerViewModel under the names
 * that screen reads (cover and lyric flows, progress as a fraction).
 */
class PlayerController(val viewModel: MusicPlayerViewModel) {
    val currentSong: StateFlow<LocalSong?> get() = viewModel.currentSong
    val isPlaying: StateFlow<Boolean> get() = viewModel.isPlaying
    val coverBitmap: StateFlow<Bitmap?> get() = viewModel.albumArt
    val duration: StateFlow<Long> get() = viewModel.duration
    val position: StateFlow<Long> get() = viewModel.position
    val currentLyric: StateFlow<String?> get() = viewModel.lyrics

    /** Position over duration, 0 when the duration is unknown. */
    fun progress(): Float = viewModel.getProgress()

    fun togglePlayPause() = viewModel.togglePlayPause()

    fun playNext() = viewModel.playNext()

    fun playPrevious() = viewModel.playPrevious()

    fun seekTo(positionMs: Long) = viewModel.seekTo(positionMs)
}
