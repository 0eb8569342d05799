// Adapter: p1.a1_2 is R8's name for androidx.compose.ui.graphics.SolidColor (a final class): it holds the
// real SolidColor in `brush`. graphics.SolidBrush is a typealias of it.
package p1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class a1_2(color: Long) {
    @JvmField
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
