/*
 * A restart lambda that calls the context-menu host again with its captured state, dismiss
 * callback and builder when Compose recomposes that scope.
 */
package composablelambda

import app.ui.screen.UiComponents
import contextmenu.MenuState
import gestures.MenuBuilder
import musicscreen.Lowered
import runtime.ComposerApi

/** Reruns UiComponents.ContextMenuHost after its early return (menu closed). */
class MenuEarlyRestart(private val state: MenuState?, private val onDismiss: Function0<Any?>?, private val builder: MenuBuilder?,
                       private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The third argument is always null here; restartFlags derives the new flags from the
        // captured changed value.
        UiComponents.ContextMenuHost(state, onDismiss, null, builder, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}
