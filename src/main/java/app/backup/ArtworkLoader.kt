/*
 * Wraps one artwork fetch in two caller-owned Compose states: loading stays true while the fetch
 * runs, and artwork receives the result.
 */
package app.backup

import android.graphics.Bitmap
import kotlin.coroutines.cancellation.CancellationException
import app.data.ExtractorContext
import androidx.compose.runtime.MutableState
import com.daldafen.emo.ui.screen.LocalSong

/** Loads the artwork bitmap for a song; a recycled bitmap or a failure yields null. */
private suspend fun loadArtwork(
    loading: MutableState<Boolean>,
    repository: ExtractorContext,
    song: LocalSong,
    artwork: MutableState<Bitmap?>,
) {
    loading.value = true
    try {
        val bmp = fetchArtwork(repository, song)
        if (bmp != null && !bmp.isRecycled) artwork.value = bmp
        else artwork.value = null
    } catch (e: CancellationException) {
        // Rethrow so coroutine cancellation propagates; otherwise the generic catch below would
        // swallow it and clear artwork.
        throw e
    } catch (e: Exception) {
        artwork.value = null
    } finally {
        // Runs on success, failure and cancellation alike, so loading never stays true.
        loading.value = false
    }
}
