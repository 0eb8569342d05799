// Adapter: app.ui.layout.g4_2 is R8's name for androidx.compose.material3.Shapes, read as fields by lowered
// code: a read view of the real Shapes that h4_2.a gives (c = medium, by the constructor order extraSmall,
// small, medium, ...).
package app.ui.layout

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

open class g4_2(@JvmField val real: Shapes) {
    @JvmField val c: CornerBasedShape = real.medium
}
