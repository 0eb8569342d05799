// Adapter: i1.q_2 is R8's name for androidx.compose.ui.Modifier.
package i1

typealias q_2 = androidx.compose.ui.Modifier
