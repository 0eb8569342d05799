package contextmenu

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import gestures.MenuBuilder
import androidx.compose.runtime.Composable

// Stand-in: the context menu of UiComponents.ContextMenuHost / ContextMenuBox: the app's copy of foundation's
// internal contextmenu (ContextMenuState, its Status, the popup position provider, the popup and the
// secondary-click gesture), which foundation 1.7 keeps internal.

/** Whether the menu is open, and where. */
sealed class MenuStatus

/** The menu is open at [position] (a packed Offset, relative to the box). */
class OpenMenuStatus(@JvmField val position: Long) : MenuStatus()

/** The menu is closed. */
object ClosedMenuStatus : MenuStatus()

/** The state of one context menu; reading [status] subscribes the reader. */
class MenuState(initial: MenuStatus = ClosedMenuStatus) {
    val status = mutableStateOf<Any?>(initial)

    fun close() {
        status.value = ClosedMenuStatus
    }
}

/** Places the menu's top-left corner at [offset] (a packed IntOffset) inside the anchor, kept on the window. */
class MenuPositionProvider(private val offset: Long) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection,
                                   popupContentSize: IntSize): IntOffset {
        val x = anchorBounds.left + (offset shr 32).toInt()
        val y = anchorBounds.top + offset.toInt()
        return IntOffset(x.coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width)),
            y.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height)))
    }
}

/** ContextMenuPopup: a focusable popup with the builder's items in a column. */
object MenuPopups {
    @JvmStatic
    fun popup(provider: MenuPositionProvider, onDismiss: Function0<Any?>?, builder: MenuBuilder?, composer: Composer,
              changed: Int) {
        val content: @Composable () -> Unit = {
            Popup(popupPositionProvider = provider, onDismissRequest = { onDismiss?.invoke() },
                properties = PopupProperties(focusable = true)) {
                Surface(shadowElevation = 4.dp) {
                    Column(modifier = Modifier.width(IntrinsicSize.Max)) { builder?.content?.invoke() }
                }
            }
        }
        // A compiled composable lambda is a (Composer, Int) function: run it with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(composer, 1)
    }

    private val Int.dp get() = androidx.compose.ui.unit.Dp(this.toFloat())
}

/** The pointer-input key of the menu gesture. */
object MenuGestureKey {
    @JvmField
    val instance: Any = MenuGestureKey
}

/** Opens the menu at the pointer on a secondary (right) click. */
class MenuGestureHandler(private val state: MenuState?, private val unused: Any?) :
    Function2<PointerInputScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: PointerInputScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val block: suspend PointerInputScope.() -> Unit = {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                val event = currentEvent
                if (down.type == PointerType.Mouse && event.buttons.isSecondaryPressed) {
                    down.consume()
                    state?.status?.value = OpenMenuStatus((down.position.x.toBits().toLong() shl 32) or (down.position.y.toBits().toLong() and 0xffffffffL))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<PointerInputScope, kotlin.coroutines.Continuation<Unit>, Any?>).invoke(scope, continuation)
    }
}
