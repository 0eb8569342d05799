package app.music.ui

import androidx.compose.runtime.MutableState

/**
 * Full-player callback registered with MusicPlayerManager (RefreshQueueContinuation). Kind 18 raises
 * the screen's flag, so showFullPlayer opens the player there.
 */
class EmptyQueueCallback(private val kind: Int, private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            18 -> state.value = true
        }
    }
}
