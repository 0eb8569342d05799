package app.music.common

import app.music.ui.MenuOption

/**
 * Lowered label of a dropdown entry (kind 6): the [option]'s label, bold when it is the [current] one.
 * Invoked as (composer, changed).
 */
class MenuItemLabel(
    private val current: MenuOption,
    private val option: MenuOption,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as w0.p_2
        if (((changed as Number).toInt() and 3) == 2 && c.D()) {
            c.R()
            return Unit
        }
        val weight = if (current == option) u2.k.f else null
        t0.j6_2.b(option.label, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131054)
        return Unit
    }
}
