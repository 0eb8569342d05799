// Adapter: t8.u_2 is R8's name for kotlinx.coroutines.CoroutineScope.
package t8

typealias u_2 = kotlinx.coroutines.CoroutineScope
