package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import music.repository.CategoryStore

/**
 * Reloads the selected ranking's songs. categoryState must be non-null. If it is null, the
 * exception is caught and the song list is cleared.
 */
suspend fun reloadRanking(
    repository: CategoryStore,
    categoryIdState: MutableState<String>,
    categoryState: MutableState<RankingCategory?>,
    songsState: MutableState<List<OnlineSong>>,
    loadingState: MutableState<Boolean>
) {
    try {
        val result = repository.fetchRankingDetail(
            categoryIdState.value,
            categoryState.value!!.id
        )
        // A null result shows an empty list rather than keeping the old songs.
        songsState.value = result?.songs ?: emptyList()
        Log.d("RankingScreen", "Reloaded ${songsState.value.size} songs for ${categoryState.value!!.name}")
    } catch (e: Exception) {
        Log.e("RankingScreen", "Failed to reload ranking detail", e)
        songsState.value = emptyList()
    } finally {
        loadingState.value = false
    }
}
