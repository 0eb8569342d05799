/*
 * Searches each selected platform in parallel for its first 20 results, merges them, and publishes
 * them ordered by searchRank, with merge order breaking ties.
 */
package app.player2

import android.util.Log
import com.daldafen.emo.data.model.OnlineSong
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.searchAll(keyword: String): Unit = coroutineScope {
    isLoading.value = true
    try {
        val allSongs = ArrayList<OnlineSong>()
        // 每个平台并发搜索，结果汇总到同一个列表
        selectedPlatforms.value.map { platform ->
            launch {
                searchClient.fetchPlaylistPage(
                    keyword = keyword,
                    platform = platform.value,
                    page = 1,
                    limit = 20
                ).onSuccess { songs ->
                    synchronized(allSongs) {
                        allSongs.addAll(songs)
                    }
                }
            }
        }.forEach { it.join() }
        suggestions.value =
            allSongs.sortedWith(compareBy<OnlineSong> { searchRank(it) }
                .thenBy { allSongs.indexOf(it) })
    } catch (e: kotlinx.coroutines.CancellationException) {
        // A newer search replaced this one: its results are left to it.
        throw e
    } catch (e: Exception) {
        Log.e("SearchViewModel", "Search failed", e)
        // Clears old suggestions instead of leaving stale results shown.
        suggestions.value = emptyList()
    } finally {
        isLoading.value = false
    }
}
