// Invented name for androidx.compose.ui.graphics: paint.Paints = p1.s0_2 (Paint()).
package paint

typealias Paints = p1.s0_2
