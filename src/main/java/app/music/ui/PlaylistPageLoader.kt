/*
 * Loads one 30-song page of a playlist from the song repository and writes the songs, playlist
 * info, paging flags and error message into the caller's Compose state. Page 1, or any page with
 * replaceSongs set, overwrites the list; later pages append. loading and refreshing are cleared
 * however the call ends.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

private suspend fun PlaylistPageLoader(
    repository: SongRepository,
    playlistId: String,
    source: String,
    page: Int,
    replaceSongs: Boolean,
    songs: MutableState<List<OnlineSong>>,
    playlistName: MutableState<String?>,
    coverUrl: MutableState<String?>,
    currentPageState: MutableIntState,
    hasMore: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>
) {
    try {
        repository.fetchSearchPage(playlistId, source, page, 30)
            .onSuccess { result ->
                if (replaceSongs || page == 1) {
                    // This is the replace path; page 2 with replaceSongs false takes the else
                    // branch and appends to the current list.
                    songs.value = result.songs
                } else {
                    songs.value = songs.value + result.songs
                }

                // The name and cover change only when the result carries playlist info; otherwise
                // the earlier values stay.
                result.playlistInfo?.let { info ->
                    playlistName.value = info.name
                    coverUrl.value = info.img
                }

                // The page number and hasMore come from the result, not from the requested page.
                currentPageState.intValue = result.currentPage
                hasMore.value = result.hasMore
                errorMessage.value = null

                Log.d("PlaylistDetail", "Loaded page $page: ${result.songs.size} songs, hasMore: ${hasMore.value}")
            }
            .onFailure { e ->
                errorMessage.value = e.message ?: "加载失败"
                Log.e("PlaylistDetail", "Failed to load playlist page $page", e)
            }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a load
        // error.
        throw e
    } catch (e: Exception) {
        errorMessage.value = e.message ?: "加载失败"
        Log.e("PlaylistDetail", "Exception loading playlist page $page", e)
    } finally {
        // Runs after success, failure, an exception or cancellation, so neither indicator is left
        // on.
        loading.value = false
        refreshing.value = false
    }
}
