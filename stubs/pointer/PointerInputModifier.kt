// Invented name for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt:
// pointerInput(modifier, key, block) = Modifier.pointerInput(key, block); the block is a suspend
// PointerInputScope.() -> Unit lambda object.
package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInputModifier {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Any): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
