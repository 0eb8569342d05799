// Adapter: t8.BuildersKt is an invented name for kotlinx.coroutines.BuildersKt; launch(scope, context, block, mask)
// is launch$default, handed on to t8.v_2.q.
package t8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object BuildersKt {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        v_2.q(scope, context, block, mask)
}
