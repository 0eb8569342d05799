// Adapter: i1.g_2 / i1.h_2 / i1.i_2 are R8's names for androidx.compose.ui.Alignment.Horizontal /
// .Vertical / Alignment; align.HorizontalAlignment and align.VerticalAlignment name the same types.
package i1

typealias g_2 = androidx.compose.ui.Alignment.Horizontal
typealias h_2 = androidx.compose.ui.Alignment.Vertical
typealias i_2 = androidx.compose.ui.Alignment
