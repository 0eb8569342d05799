// Adapter: y7.j_2 is R8's name for kotlin.collections.ArraysKt; Y = toList.
package y7

object j_2 {
    @JvmStatic
    fun <T> Y(array: Array<out T>): List<T> = array.toList()
}
