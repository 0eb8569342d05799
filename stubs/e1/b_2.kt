// Adapter: e1.b_2 is R8's name for androidx.compose.runtime.internal.ComposableLambdaImpl, built as
// (key, block, tracked). It hands on to a real ComposableLambda (composableLambdaInstance), so
// recomposition, skipping and restart scopes are the runtime's own; the lowered block is run through
// e1.LoweredBlock, which wraps the composer as a w0.p_2 first. lambdas.ComposableLambda is a subclass,
// composablelambda.ComposableBlock an interface of it.
package e1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class b_2 private constructor(@JvmField val real: ComposableLambda) :
    ComposableLambda by real, composablelambda.ComposableBlock {

    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, LoweredBlock.of(block)))

    override fun toString(): String = "b_2($real)"
}
