package app.player2

import app.music.ui.LocalMusicCache
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts the given list into the view model and writes it to the song cache, so a song removed from
 * the list stays removed.
 */
class SongsLoader(private val viewModel: LocalMusicViewModel, private val songs: List<LocalSong>) {
    suspend operator fun invoke() {
        viewModel.songs.value = songs
        withContext(Dispatchers.IO) { LocalMusicCache.saveSongs(viewModel.context, songs) }
    }
}
