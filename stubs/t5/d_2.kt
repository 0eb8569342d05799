// Adapter: t5.d_2 is R8's merge of accompanist-permissions' lambdas; kind 2 is the DisposableEffect body of
// PermissionsLifecycleCheckerEffect: add the observer to the lifecycle, remove it on dispose.
package t5

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class d_2(val lifecycle: Lifecycle, val observer: LifecycleObserver, val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        2 -> {
            lifecycle.addObserver(observer)
            scope.onDispose { lifecycle.removeObserver(observer) }
        }
        else -> throw IllegalArgumentException("t5.d_2 kind $kind")
    }
}
