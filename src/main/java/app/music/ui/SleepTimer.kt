package app.music.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The sleep-timer countdown that CancelJobContinuation launches: each second it takes 1000 ms off
 * the remaining duration; at zero it clears the running flag and calls onTimeout (the player's
 * pause). When pauseAfterSong is true, timerState is set to true at zero instead, a request to
 * stop after the current song, and onTimeout is still called. Cancelling the job stops the
 * countdown where it is. The trailing continuation is the lowered constructor's and is unused.
 */
class SleepTimer(
    private val pauseAfterSong: Boolean,
    private val onTimeout: () -> Unit,
    private val remaining: MutableLongState,
    private val running: MutableState<Boolean>,
    private val timerState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && running.value && remaining.longValue > 0L) {
            val step = minOf(1000L, remaining.longValue)
            delay(step)
            remaining.longValue = (remaining.longValue - step).coerceAtLeast(0L)
        }
        if (remaining.longValue <= 0L && running.value) {
            running.value = false
            if (pauseAfterSong) timerState.value = true
            onTimeout()
        }
    }
}
