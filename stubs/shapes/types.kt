// Adapter: invented names in shapes for foundation shapes: CornerShapes is k0.f_2 (RoundedCornerShapeKt),
// DpCorner the real CornerSize(dp).
package shapes

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

typealias CornerShapes = k0.f_2

fun DpCorner(size: Float): CornerSize = CornerSize(size.dp)
