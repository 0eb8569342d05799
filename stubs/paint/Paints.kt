// Invented names for androidx.compose.ui.graphics: paint.Paints = p1.s0_2 (Paint()), paint.Brush = the real Brush.
package paint

typealias Paints = p1.s0_2
typealias Brush = androidx.compose.ui.graphics.Brush
