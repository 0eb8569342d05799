// Adapter: collections.CollectionUtils is an invented name for kotlin.collections.CollectionsKt__IterablesKt;
// sizeOrDefault = collectionSizeOrDefault(it, 10).
package collections

object CollectionUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = y7.m_2.Q(iterable)
}
