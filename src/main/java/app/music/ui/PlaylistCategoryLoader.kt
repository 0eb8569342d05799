/*
 * Fetches the playlists for the current category on the IO dispatcher and stores them in
 * resultState. loadingState is true for the whole fetch.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

suspend fun loadPlaylistCategory(
	playlistsState: MutableState<PlaylistCategoryState?>,
	loadingState: MutableState<Boolean>,
	resultState: MutableState<List<Any?>>,
	httpClient: OkHttpClient,
	selectedState: MutableState<CharSequence?>
): Unit {
	// With no category, the function returns before touching the loading flag or the results.
	playlistsState.value ?: return
	loadingState.value = true
	// Old results are cleared first, so the previous category's playlists are not shown during the
	// fetch.
	resultState.value = emptyList()
	try {
		val dispatcher = Dispatchers.IO
		val task = CategoryFetchCoroutine(httpClient, playlistsState, selectedState as MutableState<String>)
		val playlists = withContext(dispatcher) { task.fetch() }
		resultState.value = playlists
	} catch (e: Exception) {
		val category = playlistsState.value
		Log.e("PlaylistCategoryScreen", "Error fetching playlists for " + category?.name, e)
		resultState.value = emptyList()
	} finally {
		// Runs after both success and failure, so the loading indicator is always cleared.
		loadingState.value = false
	}
}
