// Invented names for androidx.compose.ui.graphics: ColorValue = p1.x_2 (the Color box), ColorConversions =
// p1.s0_2 (ColorKt / RectangleShape), SolidBrush = p1.a1_2 (SolidColor).
package graphics

typealias ColorValue = p1.x_2
typealias ColorConversions = p1.s0_2
typealias SolidBrush = p1.a1_2
