/*
 * Drives online song search. Query edits are debounced for 300 ms, then search launches searchAll
 * over the selected platforms and the text is moved to the front of a history capped at 15
 * entries. History and the platform selection are stored as Gson JSON string lists in
 * search_prefs. Both are read back in init and written by saveHistory and saveSelectedPlatforms.
 * Each new edit cancels the pending jobs, so only the latest keyword goes on.
 */
package app.player2

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SearchPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import music.repository.SongRepository

class SearchViewModel(context: Context) : ViewModel() {

    /**
     * searchJob holds the debounce started by onQueryChanged, and searchAllJob holds the running
     * search. They are cancelled separately.
     */
    private var searchJob: Job? = null
    private var searchAllJob: Job? = null
    internal val searchClient = SongRepository()
    private val gson = Gson()

    private val prefs: SharedPreferences = context.getSharedPreferences("search_prefs", Context.MODE_PRIVATE)

    @JvmField internal val query = mutableStateOf("")
    internal val suggestions = MutableStateFlow(emptyList<OnlineSong>())
    val suggestionsState = suggestions.asStateFlow()

    internal val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asStateFlow()

    /**
     * Starts with every platform selected; init narrows this to the saved list when one exists.
     */
    @JvmField internal val selectedPlatforms = MutableStateFlow(SearchPlatform.values().toList())
    val selectedPlatformsState = selectedPlatforms.asStateFlow()

    @JvmField val isPlatformMenuOpen = mutableStateOf(false)

    @JvmField internal val history = MutableStateFlow(emptyList<String>())
    val historyState = history.asStateFlow()

    /**
     * Ranks run from kw as 1 to mg as 5, so a wy song (2) sorts before a kg song (4).
     */
    private val platformMap = mapOf(
        "kw" to 1,
        "wy" to 2,
        "qq" to 3,
        "kg" to 4,
        "mg" to 5
    )

    private val platformsKey = "search_platforms"

    // Results sort by the platform's place in platformMap; unknown platforms go last.
    internal fun searchRank(song: OnlineSong): Int = platformMap[song.platform] ?: Int.MAX_VALUE

    init {
        // A missing key leaves history empty, and unreadable JSON is logged and also gives an
        // empty list.
        val historyJson = prefs.getString("search_history", null)
        if (historyJson != null) {
            try {
                val type = object : TypeToken<List<String>>() {}.type
                history.value = gson.fromJson<List<String>>(historyJson, type) ?: emptyList()
            } catch (e: Exception) {
                Log.e("SearchViewModel", "Failed to load search history", e)
                history.value = emptyList()
            }
        }

        val platformsJson = prefs.getString(platformsKey, null)
        if (platformsJson != null) {
            try {
                val type = object : TypeToken<List<String>>() {}.type
                val savedPlatforms = gson.fromJson<List<String>>(platformsJson, type) ?: emptyList()
                // Keeps enum order and drops saved values that match no SearchPlatform. A saved
                // empty list leaves nothing selected, so search then only clears results.
                selectedPlatforms.value = SearchPlatform.values().filter { savedPlatforms.contains(it.value) }
            } catch (e: Exception) {
                Log.e("SearchViewModel", "Failed to load selected platforms", e)
                selectedPlatforms.value = SearchPlatform.values().toList()
            }
        } else {
            selectedPlatforms.value = SearchPlatform.values().toList()
        }
    }

    fun search(keyword: String) {
        // With no platform selected, any running search is cancelled and the results are cleared
        // instead of starting a new one.
        if (selectedPlatforms.value.isEmpty()) {
            searchAllJob?.cancel()
            suggestions.value = emptyList()
            return
        }
        // The previous search is cancelled first, so at most one searchAll job started here is
        // active.
        searchAllJob?.cancel()
        searchAllJob = viewModelScope.launch {
            searchAll(keyword)
        }
    }

    fun saveHistory() {
        try {
            val json = gson.toJson(history.value)
            // apply writes the preference without blocking, and JSON failures are only logged.
            prefs.edit().putString("search_history", json).apply()
        } catch (e: Exception) {
            Log.e("SearchViewModel", "Failed to save search history", e)
        }
    }

    fun saveSelectedPlatforms() {
        try {
            val platforms = selectedPlatforms.value.map { it.value }
            val json = gson.toJson(platforms)
            prefs.edit().putString(platformsKey, json).apply()
        } catch (e: Exception) {
            Log.e("SearchViewModel", "Failed to save selected platforms", e)
        }
    }

    fun onQueryChanged(text: String) {
        query.value = text
        if (text.isNotBlank()) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // If another non-blank edit arrives within 300 ms, this job is cancelled, so only
                // text left unchanged for that long is searched and recorded.
                delay(300)
                search(text)
                // Removes any earlier copy and puts the text at the front, then keeps 15 entries.
                // For example, "a" typed again with history [b, a] gives [a, b].
                val h = history.value.toMutableList()
                h.remove(text)
                h.add(0, text)
                history.value = h.take(15)
                saveHistory()
            }
        } else {
            // Blank text stops both the pending debounce and the running search, and resets the
            // results and the loading flag.
            searchJob?.cancel()
            searchAllJob?.cancel()
            suggestions.value = emptyList()
            isLoading.value = false
        }
    }
}
