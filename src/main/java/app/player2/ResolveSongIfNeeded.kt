/*
 * Returns the song unchanged unless it is unresolved online or its link is stale; then the view
 * model resolves it.
 */
package app.player2

import com.daldafen.emo.ui.screen.LocalSong

class ResolveSongIfNeeded(
    private val viewModel: MusicPlayerViewModel,
    private val song: LocalSong
) {
    suspend fun resolve(): LocalSong {
        return if (viewModel.isUnresolvedOnline(song) || viewModel.isUrlStale(song)) {
            viewModel.resolvePlayableSong(song)
        } else {
            song
        }
    }
}
