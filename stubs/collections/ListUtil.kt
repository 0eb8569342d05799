// Adapter: collections.ListUtil is an invented name for kotlin.collections.CollectionsKt; listOf(array).
package collections

object ListUtil {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
}
