/*
 * Serves as the cleanup of a Compose disposable effect: dispose empties the shared
 * MusicPlayerManager.callbacks map, and both kind branches do exactly the same.
 */
package app.music.ui

import androidx.compose.runtime.DisposableEffectResult
import app.player.MusicPlayerManager

class CacheDisposer(val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                MusicPlayerManager.callbacks.apply {
                    // The map is cleared only when its first value is non-null; an empty map is
                    // left as it is.
                    if (values.firstOrNull() != null) {
                        clear()
                    }
                }
            }
            else -> {
                MusicPlayerManager.callbacks.apply {
                    if (values.firstOrNull() != null) {
                        clear()
                    }
                }
            }
        }
    }
}
