package app.ui

import app.ui.layout.j6_2

/** 0: a tab's label text (a lowered block of composer and changed). */
class TabLabel(private val label: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as w0.p_2
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.D()) {
            composerImpl.R()
            return Unit
        }
        j6_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
        return Unit
    }
}
