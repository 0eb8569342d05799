// Adapter: foundation.PaddedPlacement is an invented name for the placement block of foundation's
// handwriting-bounds layout: it places the measured child at the two offsets. The int is the R8 lambda tag
// and is not used.
package foundation

import androidx.compose.ui.layout.Placeable

class PaddedPlacement(
    private val horizontal: Int,
    private val vertical: Int,
    @Suppress("UNUSED_PARAMETER") tag: Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(horizontal, vertical) }
    }
}
