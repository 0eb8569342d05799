/*
 * Loads a song's quality options into a state. If the fetch fails or throws, it falls back to a
 * fixed list of three entries. The loading flag is cleared either way.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import music.repository.SongRepository

suspend fun loadQualities(
    repository: SongRepository,
    song: OnlineSong,
    qualitiesState: MutableState<List<QualityInfo>?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val result = repository.fetchPlayUrl(song)
        // isSuccess and isFailure exclude each other, so only one of these two lines writes the
        // state.
        if (result.isSuccess) qualitiesState.value = result.getOrNull()
        if (result.isFailure) qualitiesState.value = listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品", "约320K", "320"),
            QualityInfo("无损", "约1000K", "lossless")
        )
    } catch (e: Exception) {
        qualitiesState.value = listOf(
            QualityInfo("标准", "约128K", "128"),
            QualityInfo("高品", "约320K", "320"),
            QualityInfo("无损", "约1000K", "lossless")
        )
    } finally {
        loadingState.value = false
    }
}
