// Adapter: t8.v_2 is R8's name for kotlinx.coroutines BuildersKt / CoroutineScopeKt / JobKt (merged);
// q = launch$default, a = CoroutineScope(context), d = cancel(scope or job, null).
package t8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object v_2 {
    // launch$default(scope, context, block, mask): mask bit 0 leaves the context at its default.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun d(target: Any, cause: java.util.concurrent.CancellationException?) {
        when (target) {
            is Job -> target.cancel(cause)
            is CoroutineScope -> target.cancel(cause)
            is CoroutineContext -> target.cancel(cause)
        }
    }
}
