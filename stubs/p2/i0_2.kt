// Adapter: p2.i0_2 is R8's name for androidx.compose.ui.text.TextStyle.
package p2

typealias i0_2 = androidx.compose.ui.text.TextStyle
