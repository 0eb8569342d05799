// Adapter: composablelambda.ComposableBlock is an invented name of androidx.compose.runtime.internal.
// ComposableLambda: an interface of the e1.b_2 adapter.
package composablelambda

interface ComposableBlock : androidx.compose.runtime.internal.ComposableLambda
