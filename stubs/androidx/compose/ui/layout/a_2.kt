// Adapter: androidx.compose.ui.layout.a_2 is R8's name for OnGloballyPositionedModifierKt:
// d(modifier, block) = Modifier.onGloballyPositioned(block); the block is any one-argument function object.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
}
