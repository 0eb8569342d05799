// Adapter: g2.h_2 / g2.n_2 are R8's names for the ComposeUiNode setter (ComposeUiNode.(T) -> Unit) and
// constructor (() -> ComposeUiNode) function types; ComposeUiNode itself is not visible to Kotlin source,
// so the node travels as Any?.
package g2

typealias h_2 = (Any?, Any?) -> Unit
typealias n_2 = () -> Any?
