package app.graphics

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult

/**
 * R8-merged DisposableEffectResult over an activity. Kind 13 is the one that
 * SettingsCallback.activityDisposeEffect builds; nothing in the code calls that effect, so its
 * disposal has nothing it is known to undo and does nothing.
 */
class ActivityObserverDisposable(val activity: ComponentActivity, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
