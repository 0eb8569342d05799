/*
 * Reloads the songs of the selected ranking category into a state and wraps that reload as a
 * callable that starts it as a coroutine. reloadRanking does the work. ReloadRankingCoroutine only
 * casts its stored states back to their types and runs reloadRanking with the continuation it is
 * handed.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import music.repository.CategoryStore
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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
        // A null detail result is treated like an empty ranking.
        songsState.value = result?.songs ?: emptyList()
        Log.d("RankingScreen", "Reloaded ${songsState.value.size} songs for ${categoryState.value!!.name}")
    } catch (e: Exception) {
        Log.e("RankingScreen", "Failed to reload ranking detail", e)
        songsState.value = emptyList()
    } finally {
        loadingState.value = false
    }
}

/**
 * OnlineSongAction kind 3's job (a suspend block of scope and continuation): [reloadRanking] with
 * the store, the platform, the selected category, the songs and the loading flag.
 */
class ReloadRankingCoroutine(
    private val repository: CategoryStore,
    private val categoryIdState: MutableState<*>,
    private val categoryState: MutableState<*>,
    private val songsState: MutableState<*>,
    private val loadingState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            reloadRanking(
                repository,
                categoryIdState as MutableState<String>,
                categoryState as MutableState<RankingCategory?>,
                songsState as MutableState<List<OnlineSong>>,
                loadingState as MutableState<Boolean>,
            )
        }
        // Returns COROUTINE_SUSPENDED if the reload suspends, and the given continuation is
        // resumed when it finishes. Otherwise it returns Unit directly.
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

