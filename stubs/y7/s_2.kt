// Adapter: y7.s_2 is R8's name for kotlin.collections.EmptyList; a = EmptyList.INSTANCE.
package y7

object s_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
