// Adapter: app.util.IndexedThreadLocal is R8's merged anonymous ThreadLocal of the stdlib; kind 2 is
// kotlin.random.FallbackThreadLocalRandom's ThreadLocal<java.util.Random>.
package app.util

class IndexedThreadLocal(private val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = java.util.Random()
}
