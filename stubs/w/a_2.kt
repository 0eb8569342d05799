// Adapter: w.a_2 is R8's outlined helper of lowered Compose layout code (the compound-key-hash step of
// every layout node): i(hash, composer, hash, setter) = composer.updateRememberedValue(hash) then
// composer.apply(hash, ComposeUiNode.SetCompositeKeyHash). Hands on to the real Composer.
package w

import androidx.compose.runtime.Composer

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(remembered)
        composer.apply(hash, setter as Any?.(Int) -> Unit)
    }
}
