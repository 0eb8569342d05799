// Adapter: w.a_2 is R8's outlined helper of lowered Compose layout nodes: i = the composite-key-hash step
// (updateRememberedValue(hash), then apply(hash, ComposeUiNode.SetCompositeKeyHash)) on the real composer.
package w

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block as Function2<Any?, Int, Unit>)
    }
}
