// Helper for the material3 adapters: calls a real composable (or other library member) by its
// compiled JVM name and signature, e.g. `TextKt.Text--4IGK_g(text, ..., composer, changed, changed1, default)`,
// which Kotlin source cannot call from a non-composable function and Java cannot name. Arguments are passed
// in the compiled form (Color/Dp/TextUnit as long/float), the composer and the changed/default bits unchanged.
package t0

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object Lowered {
    private val methods = ConcurrentHashMap<String, Method>()

    private fun boxed(c: Class<*>): Class<*> = when (c) {
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> c
    }

    private val byArity = ConcurrentHashMap<String, List<Method>>()

    private fun fits(m: Method, args: Array<out Any?>): Boolean =
        m.parameterTypes.withIndex().all { (i, t) ->
            val a = args[i]
            if (a == null) !t.isPrimitive else boxed(t).isInstance(a)
        }

    /** Calls the public method [name] of class [owner] on [receiver] (null for a static member). */
    @JvmStatic
    fun call(owner: String, name: String, receiver: Any?, vararg args: Any?): Any? {
        val candidates = byArity.getOrPut(owner + "#" + name + "#" + args.size) {
            Class.forName(owner).methods.filter { it.name == name && it.parameterCount == args.size }
        }
        val method = candidates.singleOrNull() ?: methods.getOrPut(
            owner + "#" + name + "#" + args.joinToString(",") { it?.javaClass?.name ?: "" }
        ) {
            candidates.singleOrNull { fits(it, args) }
                ?: throw NoSuchMethodError("$owner.$name for these ${args.size} arguments (${candidates.size} of that arity)")
        }
        try {
            return method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
