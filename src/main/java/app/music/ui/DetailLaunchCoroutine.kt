package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.ui.screen.ComposeComponents
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.CategoryStore

/**
 * The ranking screen opened straight on one board (RankingScreenLauncher's detail mode): loads the
 * board's songs of that platform, as local-song entries, and its name as the title. A failed or empty
 * load leaves an empty list; the loading flag is cleared either way.
 */
suspend fun DetailLaunchCoroutine(
    repository: CategoryStore,
    categoryId: String,
    rankingId: String,
    detailState: MutableState<List<LocalSong>>,
    titleState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    try {
        val detail = repository.fetchDetail(categoryId, rankingId)
        if (detail != null) {
            titleState.value = detail.name
            detailState.value = detail.songs.map { ComposeComponents.toLocalSong(it) }
        } else {
            detailState.value = emptyList()
        }
        Log.d("RankingScreen", "Loaded ${detailState.value.size} songs for $categoryId/$rankingId")
    } catch (e: Exception) {
        Log.e("RankingScreen", "Failed to load ranking detail", e)
        detailState.value = emptyList()
    } finally {
        loadingState.value = false
    }
}
