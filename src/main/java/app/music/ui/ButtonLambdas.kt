/*
 * Provides the drawn content of several buttons through one Function3 class, where the integer
 * kind picks what invoke draws. Each companion instance fixes a kind. Callers invoke it with a
 * scope, a composer and a number of change flags. invoke casts those three arguments, then runs
 * the 0x11 test: one path emits a text label, which a few kinds precede with an icon and a
 * d0.c_2.b element, and the other path calls R on the composer. Kinds that share a label draw it
 * with identical arguments, and unmatched kinds fall to the else branch.
 */
package app.music.ui


import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ProvidableCompositionLocal
/**
 * kind is set once at construction and read only by invoke; kinds 0 through 18 have their own
 * branches, and every other value, 19 included, takes the else branch.
 */
class ButtonLambdas(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Kinds 0, 1, 2 and 18 draw an icon, a d0.c_2.b element and a label; kind 4 makes one
         * r0.d_2.l call; every other kind draws a text label only.
         */
        @JvmField val LOAD_MORE = ButtonLambdas(0)
        @JvmField val PLAY_ALL = ButtonLambdas(1)
        @JvmField val DOWNLOAD_ALL = ButtonLambdas(2)
        /**
         * CANCEL_DIALOG, DISMISS, ABORT, CANCEL, CANCEL_ALT and DEFAULT_CANCEL all draw the label
         * 取消 (Cancel) with the same arguments, so swapping one for another changes nothing on
         * screen.
         */
        @JvmField val CANCEL_DIALOG = ButtonLambdas(3)
        @JvmField val ITEM = ButtonLambdas(4)
        /**
         * CONFIRM and CONFIRM_ALT both draw 确定 (OK) with the same arguments.
         */
        @JvmField val CONFIRM = ButtonLambdas(5)
        @JvmField val DISMISS = ButtonLambdas(6)
        @JvmField val IMPORT = ButtonLambdas(7)
        @JvmField val USAGE_HELP = ButtonLambdas(8)
        @JvmField val ABORT = ButtonLambdas(9)
        /**
         * RETRY passes h_2.M(14) in the text call and draws no icon, while RETRY_ALT leaves that
         * slot at 0L and adds an icon and a d0.c_2.b element of 8f before the same 重试 (Retry)
         * label.
         */
        @JvmField val RETRY = ButtonLambdas(10)
        /**
         * CLEAR and CLEAR_ALT both show 清空 (Clear); only CLEAR_ALT passes h_2.M(12), the same
         * value SELECT_ALL_ALT uses.
         */
        @JvmField val CLEAR = ButtonLambdas(11)
        @JvmField val CANCEL = ButtonLambdas(12)
        @JvmField val CONFIRM_ALT = ButtonLambdas(13)
        @JvmField val CLOSE_ALT = ButtonLambdas(14)
        @JvmField val CANCEL_ALT = ButtonLambdas(15)
        @JvmField val SELECT_ALL_ALT = ButtonLambdas(16)
        @JvmField val CLEAR_ALT = ButtonLambdas(17)
        @JvmField val RETRY_ALT = ButtonLambdas(18)
        @JvmField val DEFAULT_CANCEL = ButtonLambdas(19)
    }

    /**
     * The casts run before anything is drawn, so an argument of the wrong type throws
     * ClassCastException; p3 may be any Number because it goes through toInt.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each kind draws one button's content; when nothing changed and the composer may skip, it skips the group.
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // The mask keeps bits 0x01 and 0x10. With changed = 16 the masked value is 16, so
                // the outcome rests on D(). With changed = 17 or 0 the masked value is 17 or 0,
                // not 16, so the content is drawn without calling D(). Since || short-circuits,
                // D() runs only when the masked value is exactly 16.
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    // The icon, the d0.c_2.b element and the text are emitted in this order and
                    // appear in that same order within the row, so moving a call moves its
                    // element.
                    val icon = r0.b_2.r()
                    val modifier = i1.n_2.a
                    // The same 加载更多 (Load more) string is given both to the icon and to the label
                    // below.
                    t0.h1_2.a(icon, "加载更多", androidx.compose.foundation.layout.d_2.l(modifier, 18f), 0L,
                        composer, 432, 8)
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, 4f), composer)
                    t0.j6_2.b("加载更多", null, 0L, android.support.v4.media.session.h_2.M(14),
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    val icon = r0.b_2.w()
                    val modifier = i1.n_2.a
                    t0.h1_2.a(icon, "播放全部", androidx.compose.foundation.layout.d_2.l(modifier, 18f), 0L,
                        composer, 432, 8)
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, 6f), composer)
                    // Compared with kind 0, this label passes h_2.M(15) instead of 14 and adds
                    // u2.k.d in the fifth slot, and the d0.c_2.b value above is 6f instead of 4f;
                    // the trailing numbers differ as well.
                    t0.j6_2.b("播放全部", null, 0L, android.support.v4.media.session.h_2.M(15),
                        u2.k.d, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    val icon = k5.a_2.M()
                    val modifier = i1.n_2.a
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 18f)
                    // Only kind 2 reads this composition local. It looks the local up through k
                    // twice and passes field a of the result to both the icon and the label, where
                    // kinds 0 and 1 pass 0L in those slots.
                    val colorsLocal: ProvidableCompositionLocal<*> = t0.o0_2.a
                    t0.h1_2.a(icon, "全部下载", iconModifier,
                        ((composer as w0.p_2).k(colorsLocal) as t0.m0_2).a, composer, 432, 0)
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, 6f), composer)
                    val fontSize = android.support.v4.media.session.h_2.M(15)
                    val fontWeight = u2.k.d
                    t0.j6_2.b("全部下载", null, ((composer as w0.p_2).k(colorsLocal) as t0.m0_2).a,
                        fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            4 -> {
                // Only this kind casts its scope to LazyItemScope rather than RowScope. It must only be
                // invoked where that scope type is supplied.
                val scope = p1 as LazyItemScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    r0.d_2.l(composer, 0)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            6 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    // 导入 (Import) here and 使用说明 (Usage help) below are each drawn by one kind
                    // only.
                    t0.j6_2.b("导入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("使用说明", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("重试", null, 0L, android.support.v4.media.session.h_2.M(14), null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("清空", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    // 关闭 (Close) is drawn by this kind alone.
                    t0.j6_2.b("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    // 全选 (Select all) appears only in this kind.
                    t0.j6_2.b("全选", null, 0L, android.support.v4.media.session.h_2.M(12), null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("清空", null, 0L, android.support.v4.media.session.h_2.M(12), null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    // Here the icon call passes null where kinds 0 to 2 pass a text and a
                    // modifier, and its trailing numbers are 48 and 12.
                    t0.h1_2.a(r0.e_2.B(), null, null, 0L, composer, 48, 12)
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(i1.n_2.a, 8f), composer)
                    t0.j6_2.b("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }

            else -> {
                // This branch is reached for DEFAULT_CANCEL (kind 19) and for any other kind given
                // to the public constructor, such as -1 or 20, so an unknown kind draws 取消 rather
                // than throwing.
                val scope = p1 as RowScope
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as w0.p_2).D()) {
                    t0.j6_2.b("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    (composer as w0.p_2).R()
                }
            }
        }
        // Every path returns the same x7.n_2.a value, so the result does not show which branch
        // ran.
        return x7.n_2.a
    }
}
