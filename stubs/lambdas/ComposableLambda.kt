// Adapter: lambdas.ComposableLambda is an invented name of androidx.compose.runtime.internal.
// ComposableLambdaImpl: the e1.b_2 adapter under this name, built as (key, block, tracked).
package lambdas

class ComposableLambda(key: Int, block: Any, tracked: Boolean) : e1.b_2(key, block, tracked)
