// Adapter: callbacks.NoArgCallback is an invented name for kotlin.jvm.functions.Function0.
package callbacks

typealias NoArgCallback = Function0<Any?>
