// Adapter: invented names of the androidx.compose.runtime state types (the real types).
package runtime

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

typealias ValueState = androidx.compose.runtime.State<Any?>

typealias DurationState = androidx.compose.runtime.MutableLongState
