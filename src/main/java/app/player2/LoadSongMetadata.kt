/*
 * Picks the network loader for http or https song URIs and the local loader for anything else,
 * then logs whether album art and lyrics were set.
 */
package app.player2

import android.util.Log
import com.daldafen.emo.ui.screen.LocalSong

class LoadSongMetadata(
    private val viewModel: MusicPlayerViewModel,
    private val song: LocalSong
) {
    suspend fun load() {
        try {
            if (song.uri.scheme == "https" || song.uri.scheme == "http") {
                viewModel.loadMetadataAndArt(song)
            } else {
                viewModel.loadLocalMetadata(song)
            }
            Log.d(
                "MusicPlayerViewModel",
                "Loaded metadata for ${song.title}: albumArt=${viewModel.albumArt.value != null}, lyrics=${viewModel.lyrics.value != null}"
            )
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "Failed to load metadata for ${song.title}", e)
            // Any exception clears both values, so a partial load is not left showing as this
            // song's art or lyrics.
            viewModel.albumArt.value = null
            viewModel.lyrics.value = null
        }
    }
}
