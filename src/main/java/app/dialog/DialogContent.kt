package app.dialog

import androidx.compose.runtime.MutableState
import app.ui.layout.j6_2

/** 5: the confirm button's text of a multi-choice dialog, with the number chosen in [state] (a Set). */
class DialogContent(private val kind: Int, private val state: MutableState<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as w0.p_2
        if (((changed as Number).toInt() and 0x11) == 16 && composerImpl.D()) {
            composerImpl.R()
            return Unit
        }
        val count = (state.value as Set<*>).size
        j6_2.b("确定($count)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
        return Unit
    }
}
