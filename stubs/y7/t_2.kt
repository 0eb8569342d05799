// Adapter: y7.t_2 is R8's name for kotlin.collections.EmptyMap (the constant next to EmptyList, y7.s_2); a = INSTANCE.
package y7

object t_2 {
    @JvmField
    val a: Map<Any?, Nothing> = emptyMap()
}
