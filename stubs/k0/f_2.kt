// Adapter: k0.f_2 is R8's name for foundation RoundedCornerShapeKt (shapes.CornerShapes is the same object
// under its invented name); hands on to the real shapes. Dp values travel as plain numbers.
package k0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

    @JvmField val circle: RoundedCornerShape = CircleShape

    @JvmStatic fun rounded(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
