// Adapter: y7.m_2 is R8's name for kotlin.collections.CollectionsKt__IterablesKt; Q = collectionSizeOrDefault(it, 10).
package y7

object m_2 {
    @JvmStatic
    fun Q(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
