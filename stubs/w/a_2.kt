// Adapter: w.a_2 is R8's outlined helper of lowered layout calls: i = Updater.set for the composite key hash
// (store the hash as the remembered value, then apply SetCompositeKeyHash to the node). Hands on to the
// real composer.
package w

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
