// Adapter: y7.l_2 is R8's name for kotlin.collections.CollectionsKt; N = listOf(vararg).
package y7

object l_2 {
    @JvmStatic
    fun <T> N(vararg elements: T): List<T> = listOf(*elements)
}
