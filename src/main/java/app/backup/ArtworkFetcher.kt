/*
 * Runs the song's uri through ExtractorContext.extractAlbumArt on the IO dispatcher and returns
 * whatever nullable Bitmap it gives.
 */
package app.backup

import android.graphics.Bitmap
import app.data.ExtractorContext
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchArtwork(
    repository: ExtractorContext,
    song: LocalSong,
): Bitmap? = withContext(Dispatchers.IO) {
    repository.extractAlbumArt(song.uri)
}
