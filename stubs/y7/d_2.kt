// Adapter: y7.d_2 is R8's name for kotlin.collections.AbstractList, as a base class; a() = size.
package y7

abstract class d_2<E>(@Suppress("UNUSED_PARAMETER") unused: Int) : AbstractList<E>() {
    abstract fun a(): Int

    override val size: Int
        get() = a()
}
