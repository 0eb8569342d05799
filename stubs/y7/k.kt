// Adapter: y7.k is R8's name for kotlin.collections.CollectionsKt; o0 = toMutableList.
package y7

object k {
    @JvmStatic
    fun <T> o0(collection: Collection<T>): MutableList<T> = collection.toMutableList()
}
