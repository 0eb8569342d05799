/*
 * Starts playback from the first entry of the current song list: load reads songsState when called
 * and passes it with index 0 to playSongAt.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import app.ui.screen.playSongAt
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

class SongListLoader2(
    private val viewModel: MusicPlayerViewModel,
    private val repository: SongRepository,
    private val context: Context,
    private val songsState: MutableState<List<OnlineSong>>
) {
    suspend fun load() {
        val songs = songsState.value
        playSongAt(songs, 0, viewModel, repository, context)
    }
}
