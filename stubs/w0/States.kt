// Adapter: R8 / invented names of the androidx.compose.runtime state and local types (the real
// types; Java callers name the real class). DerivedState and PersistentCompositionLocalMap are
// internal to the runtime: their public supertypes State and CompositionLocalMap stand for them.
package w0

typealias x0_2 = androidx.compose.runtime.MutableState<Any?>

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

typealias e1_2 = androidx.compose.runtime.MutableState<Any?>

typealias p2_2 = androidx.compose.runtime.State<Any?>

typealias State = androidx.compose.runtime.State<Any?>

typealias c0_2 = androidx.compose.runtime.State<Any?>

typealias v0_2 = androidx.compose.runtime.MutableIntState

typealias b1_2 = androidx.compose.runtime.MutableIntState

typealias u0_2 = androidx.compose.runtime.MutableFloatState

typealias a1_2 = androidx.compose.runtime.MutableFloatState

typealias q2_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

typealias h1_2 = androidx.compose.runtime.CompositionLocalMap

typealias e0_2 = androidx.compose.runtime.DisposableEffectResult

typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult
