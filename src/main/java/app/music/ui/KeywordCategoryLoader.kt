/*
 * Loads playlist categories into shared Compose state. It first clears the selection, lists and
 * loading flag. When tagDimension is "kw", it fetches tags over the network on a background
 * dispatcher; otherwise it turns the given keywords into categories. The first category becomes
 * the selection.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
class KeywordCategoryLoader(
    private val keywords: List<String>,
    private val isLoading: MutableState<Boolean>,
    private val selectedCategory: MutableState<PlaylistCategory?>,
    private val distributedCategories: MutableState<List<PlaylistCategory>>,
    private val playlistTags: MutableState<List<PlaylistCategory>>,
    private val tagDimension: MutableState<String>,
    private val httpClient: OkHttpClient
) {
    suspend fun load() {
        // Clearing everything up front means an empty or failed load leaves no stale categories or
        // selection behind.
        isLoading.value = true
        selectedCategory.value = null
        distributedCategories.value = emptyList()
        playlistTags.value = emptyList()
        
        if (tagDimension.value != "kw") {
            // Other sources use the given keywords directly as categories
            val categories = keywords.map { keyword -> PlaylistCategory(keyword, keyword, "", null) }
            playlistTags.value = categories
            if (categories.isNotEmpty()) {
                selectedCategory.value = categories.first()
            }
            isLoading.value = false
            return
        }
        
        try {
            // The fetch runs on Dispatchers.Default, off the caller's thread. Any exception is
            // logged and the tags stay empty. The finally block clears isLoading on both success
            // and failure.
            val tags = withContext(Dispatchers.Default) {
                TagListFetcher(httpClient).fetchTagList()
            }
            playlistTags.value = tags
            if (tags.isNotEmpty()) {
                selectedCategory.value = tags.first()
            }
        } catch (e: Exception) {
            Log.e("PlaylistCategoryScreen", "Error fetching kw categories", e)
            playlistTags.value = emptyList()
        } finally {
            isLoading.value = false
        }
    }
}
