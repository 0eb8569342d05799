// Adapter: invented names of androidx.compose.runtime state helpers (app.state.*): the real types and
// functions.
package app.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy


object EqualityPolicies {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>) =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

object StateFlows {
    @JvmStatic
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}

/** A read-only view of a state. */
class ReadOnlyState<T>(state: State<T>) : State<T> by state
