// Adapter: z7.b_2 is R8's name for kotlin.collections.builders.ListBuilder (internal in the stdlib): a mutable list
// that build() makes read-only. b = length, c = isReadOnly, f() = checkIsMutable(), d = the shared empty instance.
package z7

class b_2 : AbstractMutableList<Any?>() {
    private val backing = ArrayList<Any?>()

    @JvmField
    var c: Boolean = false

    val b: Int
        get() = backing.size

    fun f() {
        if (c) throw UnsupportedOperationException()
    }

    override val size: Int
        get() = backing.size

    override fun get(index: Int): Any? = backing[index]

    override fun set(index: Int, element: Any?): Any? {
        f()
        return backing.set(index, element)
    }

    override fun add(index: Int, element: Any?) {
        f()
        backing.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        f()
        return backing.removeAt(index)
    }

    companion object {
        @JvmField
        val d: b_2 = b_2().also { it.c = true }
    }
}
