package app.ui

import androidx.compose.runtime.MutableState
import app.ui.layout.j6_2
import app.ui.layout.p1_2

/**
 * The search error dialog's slots (lowered blocks of composer and changed): 14 the confirm button, which
 * closes the dialog through [state]; 15 the message text held by [state].
 */
class DialogSlots(private val kind: Int, private val state: MutableState<*>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as w0.p_2
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.D()) {
            composerImpl.R()
            return Unit
        }
        when (kind) {
            14 -> p1_2.h(DismissActions(5, state), null, true, null, null, null, confirmLabel, composerImpl, 805306368, 510)
            else -> j6_2.b(state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 131070)
        }
        return Unit
    }
}
