// Adapter: y.y_2 is R8's name for foundation ClipScrollableContainerKt; b and c are the real horizontal and
// vertical scrollable-container clips.
package y

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

object y_2 {
    @JvmField val b: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)
    @JvmField val c: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
}
