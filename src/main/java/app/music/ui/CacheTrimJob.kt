package app.music.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that Java callers launch for a CacheTrimSuspendLambda (Java can't write a suspend
 * lambda): scrolls state to index.
 */
fun cacheTrimJob(state: LazyListState, index: Int): suspend CoroutineScope.() -> Unit = {
    CacheTrimSuspendLambda(state, index)()
}
