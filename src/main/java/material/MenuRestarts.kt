/*
 * Holds two restart lambdas for the context-menu composables of UiComponents. Each captures the
 * arguments of one call and, when invoked with a composer, calls the same composable again with
 * them. The second invoke parameter is ignored, and the captured changed bits pass through
 * Lowered.restartFlags, which ORs in bit 0 before handing them back.
 */
package material

import app.ui.screen.UiComponents
import composablelambda.ComposableBlock
import contextmenu.MenuState
import gestures.MenuBuilder
import musicscreen.Lowered
import runtime.ComposerApi

/** Reruns UiComponents.ContextMenuBox(state, onDismiss, builder, modifier, enabled, content). */
class MenuAreaRestart(private val state: MenuState?, private val onDismiss: Function0<Any?>?, private val builder: MenuBuilder?,
                      private val modifier: androidx.compose.ui.Modifier?, private val enabled: Boolean,
                      private val content: ComposableBlock?, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The argument order must match ContextMenuBox's signature: builder comes before modifier
        // here, the reverse of MenuRestart.
        UiComponents.ContextMenuBox(state, onDismiss, builder, modifier, enabled, content, composer as ComposerApi,
            Lowered.restartFlags(changed))
        return Unit
    }
}

/** Reruns UiComponents.ContextMenuHost(state, onDismiss, modifier, builder). */
class MenuRestart(private val state: MenuState?, private val onDismiss: Function0<Any?>?,
                  private val modifier: androidx.compose.ui.Modifier?, private val builder: MenuBuilder?,
                  private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiComponents.ContextMenuHost(state, onDismiss, modifier, builder, composer as ComposerApi, Lowered.restartFlags(changed))
        return Unit
    }
}
