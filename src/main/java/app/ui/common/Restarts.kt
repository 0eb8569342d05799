package app.ui.common

import androidx.compose.ui.Modifier
import app.ui.screen.ComposeComponents

// Restart lambdas of the ComposeComponents composables: each runs its composable again with the same
// arguments and the caller's changed flags marked as forced.

/** Kind 2: FilenamePatternDialog. */
class DialogRestart(
    val currentPattern: String,
    val onPatternSelected: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.FilenamePatternDialog(
            currentPattern, onPatternSelected, onDismiss, composer as w0.m_2, w0.d_2.Y(changed or 1)
        )
        return Unit
    }
}

/** Kind 1: PlatformButton. */
class PlatformButtonRestart(
    val label: String,
    val selected: Boolean,
    val onClick: Function0<Any?>,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.PlatformButton(label, selected, onClick, modifier, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}
