// Invented names for compose-ui Alignment: align.Alignments = i1.b_2 (Alignment.Companion),
// HorizontalAlignment / VerticalAlignment = Alignment.Horizontal / .Vertical.
package align

typealias Alignments = i1.b_2
typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
