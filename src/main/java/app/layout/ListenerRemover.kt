package app.layout

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import app.data.ThemeManager
import app.screen.ActivityWithIndex

/**
 * What the theme-listener DisposableEffect returns (MultiActionLambda kind 1 for MainActivity, kind 10
 * for ThemeSettingsActivity): when the screen leaves the composition, its listener is taken out of
 * [manager], so ThemeManager.notifyListeners no longer posts to a gone activity. [kind] 5 is
 * MainActivity's, 7 ThemeSettingsActivity's.
 */
class ListenerRemover(
    val manager: ThemeManager,
    val listener: ActivityWithIndex,
    val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> Log.d("MainActivity", "移除主题监听器")
            7 -> Log.d("ThemeSettingsActivity", "移除主题监听器")
            else -> throw IllegalArgumentException("ListenerRemover kind $kind")
        }
        manager.listeners.remove(listener)
    }
}
