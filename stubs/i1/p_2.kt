// Adapter: i1.p_2 is R8's name for androidx.compose.ui.Modifier.Node (type only).
package i1

typealias p_2 = androidx.compose.ui.Modifier.Node
