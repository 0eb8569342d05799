package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The tag-list fetch of the playlist category screen, started by LyricsToggleJob once the loading
 * flag is raised and the selection cleared: fills the tag list (kw's categories, without "小说专区"),
 * selects the first tag, and clears the loading flag whether the fetch succeeds or fails.
 */
@Suppress("UNUSED_PARAMETER")
class FetchTagListCoroutine(
    private val tagsState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tags = withContext(Dispatchers.IO) { TagListFetcher(OkHttpClient()).fetchTagList() }
            tagsState.value = tags
            if (tags.isNotEmpty()) {
                selectedState.value = tags.first()
            }
        } catch (e: Exception) {
            Log.e("PlaylistCategoryScreen", "Error fetching kw categories", e)
            tagsState.value = emptyList<PlaylistCategory>()
        } finally {
            loadingState.value = false
        }
    }
}
