// Adapter: invented names in shapes for foundation shapes: CornerShapes is k0.f_2 (RoundedCornerShapeKt),
// RoundedShape the real RoundedCornerShape, DpCorner the real CornerSize(dp).
package shapes

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

typealias CornerShapes = k0.f_2
typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape

fun DpCorner(size: Float): CornerSize = CornerSize(size.dp)
