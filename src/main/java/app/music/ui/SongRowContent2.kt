/*
 * Draws one queue row by looking up the song at index and passing it to PlayQueueItem, flagged
 * when the index equals currentIndex.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.screen.PlayQueueItem
import com.daldafen.emo.ui.screen.LocalSong

class SongRowContent2(val songs: List<LocalSong>, val currentIndex: Int, val onPlayClick: (LocalSong) -> Unit, val onRemoveClick: (LocalSong) -> Unit) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val song = songs[index]
        val isCurrent = index == currentIndex
        val isPlaying = index == currentIndex
        // The lambdas capture the song itself, so the callbacks receive this row's song rather
        // than an index.
        PlayQueueItem(index, song, isCurrent, isPlaying, { onPlayClick(song) }, { onRemoveClick(song) })
    }
}
