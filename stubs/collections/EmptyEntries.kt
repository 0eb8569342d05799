// Adapter: collections.EmptyEntries is an invented name for kotlin.collections.EmptyList; instance = INSTANCE.
package collections

object EmptyEntries {
    @JvmField
    val instance: List<Nothing> = y7.s_2.a
}
