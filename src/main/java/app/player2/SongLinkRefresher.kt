/*
 * Gives null for null, resolvePlayableSong's result for unresolved or stale songs, else the song
 * itself.
 */
package app.player2

import com.daldafen.emo.ui.screen.LocalSong

internal suspend fun refreshSongLink(song: LocalSong?, viewModel: MusicPlayerViewModel): LocalSong? {
    if (song == null) return null
    return if (viewModel.isUnresolvedOnline(song) || viewModel.isUrlStale(song)) {
        viewModel.resolvePlayableSong(song)
    } else {
        song
    }
}
