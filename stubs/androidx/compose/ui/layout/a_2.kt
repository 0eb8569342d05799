// Adapter: androidx.compose.ui.layout.a_2 is R8's name for OnGloballyPositionedModifierKt:
// d(modifier, block) = Modifier.onGloballyPositioned(block).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
