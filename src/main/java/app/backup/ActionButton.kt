/*
 * Supplies the content for dialog buttons, choosing by kind between an icon-plus-label layout and
 * a label-only layout, both emitted through the passed composer. Kind 0 builds a vector link icon
 * the first time it is needed, keeps it in the field r0.e_2.b and reuses it after that. Any other
 * kind emits only text. The companion holds one shared instance of each layout.
 */
package app.backup

import p1.a1_2

import app.ui.layout.h1_2
import app.ui.layout.j6_2

/**
 * 弹窗按钮内容。
 *
 * [VIEW_DETAILS_BUTTON] 显示链接图标和“查看详情”，[GOT_IT_BUTTON] 显示“知道了”。
 */
class ActionButton(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped. composerArg must be a w0.m_2 and changedArg a Number, or the
     * casts throw ClassCastException. scopeArg is never read, and both branches return the
     * x7.n_2.a object.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = x7.n_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                // The early exit is considered only when the masked bits equal exactly 16. With
                // changed = 16, 16 and 0x11 gives 16, so D() is asked, and a true result makes R()
                // run and the method return without emitting anything. With changed = 17 the
                // result is 17, so the content is always drawn.
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.p_2
                    if (impl.D()) {
                        impl.R()
                        return unit
                    }
                }
                // 链接图标只构建一次并缓存
                var linkIcon = r0.e_2.b
                // The path commands below run only while the field is null. The icon stored at the
                // end of this block is then reused as is on every later call.
                if (linkIcon == null) {
                    val builder = v1.d_2("Filled.Link", false)
                    val defaultFillType = v1.y_2.a
                    val fill = a1_2(p1.x_2.b)
                    val path = r5.m_2(1)
                    path.k(3.9f, 12.0f)
                    path.f(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                    path.h(4.0f)
                    path.i(11.0f, 7.0f)
                    path.i(7.0f, 7.0f)
                    path.f(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                    path.m(2.24f, 5.0f, 5.0f, 5.0f)
                    path.h(4.0f)
                    path.p(-1.9f)
                    path.i(7.0f, 15.1f)
                    path.f(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
                    path.d()
                    path.k(8.0f, 13.0f)
                    path.h(8.0f)
                    path.p(-2.0f)
                    path.i(8.0f, 11.0f)
                    path.p(2.0f)
                    path.d()
                    path.k(17.0f, 7.0f)
                    path.h(-4.0f)
                    path.p(1.9f)
                    path.h(4.0f)
                    path.f(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                    path.m(-1.39f, 3.1f, -3.1f, 3.1f)
                    path.h(-4.0f)
                    path.i(13.0f, 17.0f)
                    path.h(4.0f)
                    path.f(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                    path.m(-2.24f, -5.0f, -5.0f, -5.0f)
                    path.d()
                    v1.d_2.a(builder, path.b, fill)
                    linkIcon = builder.b()
                    r0.e_2.b = linkIcon
                }
                val modifierCompanion = i1.n_2.a
                h1_2.a(linkIcon, null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 18f), 0L, composer, 432, 8)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 4f), composer)
                j6_2.b(
                    "\u67e5\u770b\u8be6\u60c5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131070
                )
                return unit
            }
            else -> {
                // Kind 1 and any other value except 0, negative ones included, land here and emit
                // only the label, after the same skip check as the icon branch.
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.p_2
                    if (impl.D()) {
                        impl.R()
                        return unit
                    }
                }
                j6_2.b(
                    "\u77e5\u9053\u4e86", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131070
                )
                return unit
            }
        }
    }

    companion object {
        @JvmField
        val VIEW_DETAILS_BUTTON = ActionButton(0)

        @JvmField
        val GOT_IT_BUTTON = ActionButton(1)
    }
}
