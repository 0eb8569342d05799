// Adapter: y7.q_2 is R8's name for kotlin.collections.CollectionsKt (MutableCollections); U = removeAll(predicate).
package y7

object q_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> U(list: MutableList<T>, predicate: Function1<*, *>): Boolean =
        list.removeAll(predicate as (T) -> Boolean)
}
