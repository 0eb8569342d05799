// Adapter: w0.q0 is R8's name for androidx.compose.runtime.SnapshotStateKt (f = structuralEqualityPolicy())
// and the declared type of Composer.Empty (w0.l_2.a). q0.f is a policy that hands on to the real
// structural policy; w0.d_2.N gives the real policy itself to mutableStateOf.
package w0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

open class q0 private constructor() {
    private class Structural : q0(), SnapshotMutationPolicy<Any?> by structuralEqualityPolicy()

    companion object {
        @JvmField
        val f: q0 = Structural()

        internal val Empty: q0 = object : q0() {
            override fun toString() = "Empty"
        }

        /** The real policy for a policy argument of the lowered code. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun policy(policy: Any?): SnapshotMutationPolicy<Any?> =
            if (policy == null || policy === f) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>
    }
}
