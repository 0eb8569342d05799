// Adapter: callbacks.OneArgCallback is an invented name for kotlin.jvm.functions.Function1.
package callbacks

typealias OneArgCallback = Function1<Any?, Any?>
