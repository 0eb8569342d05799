// Adapter: w0.l1_2 is R8's name for androidx.compose.runtime.RecomposeScopeImpl as the result of
// endRestartGroup() (a ScopeUpdateScope). Lowered code stores its restart block in the field `d`
// (Kotlin code in the property `updateBlock`) after the call; the real scope is given a block at once
// that reads the field when it recomposes and runs it with the composer wrapped as a w0.p_2.
package w0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

class l1_2(real: ScopeUpdateScope) : ScopeUpdateScope {
    /** The restart block: a (composer, changed) function. */
    @JvmField
    var d: Any? = null

    var updateBlock: Any?
        get() = d
        set(value) {
            d = value
        }

    init {
        real.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            (d as? Function2<Any?, Any?, Any?>)?.invoke(p_2.wrap(composer), changed)
        }
    }

    override fun updateScope(block: (Composer, Int) -> Unit) {
        d = block
    }
}
