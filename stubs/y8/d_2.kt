// Adapter: y8.d_2 is R8's name for kotlinx.coroutines.internal.ContextScope (what rememberCoroutineScope and
// CoroutineScope(ctx) return); typed here as the public kotlinx.coroutines.CoroutineScope.
package y8

typealias d_2 = kotlinx.coroutines.CoroutineScope
