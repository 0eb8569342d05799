/*
 * Loads one ranking category's songs into Compose state as a suspend block; the CoroutineScope
 * argument is unused and invoke just calls load.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.data.model.RankingDetailData
import music.repository.CategoryStore

class RankingDetailLoader2(
    private val repository: CategoryStore,
    private val category: RankingCategory,
    private val queryState: MutableState<String?>,
    private val songsState: MutableState<List<OnlineSong>>,
    private val loadingState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    /**
     * 异步加载逻辑
     */
    suspend fun load() {
        try {
            val result = repository.fetchDetail(queryState.value, category.id)
            // A null result or a null songs field yields an empty list.
            songsState.value = (result as RankingDetailData?)?.songs ?: emptyList()
            
            Log.d("RankingScreen", "Loaded ${songsState.value.size} songs for ${category.name}")
        } catch (e: Exception) {
            Log.e("RankingScreen", "Failed to load ranking detail", e)
            // On any exception the earlier songs are cleared as well.
            songsState.value = emptyList()
        } finally {
            // Runs on success and failure alike, so the loading flag always ends false.
            loadingState.value = false
        }
    }
}
