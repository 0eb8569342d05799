// Adapter: collections.EmptyCollections is an invented name for kotlin.collections.MapsKt; emptyMap = emptyMap().
package collections

object EmptyCollections {
    @JvmField
    val emptyMap: Map<Any?, Any?> = kotlin.collections.emptyMap()
}
