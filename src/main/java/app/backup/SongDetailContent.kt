/*
 * Renders the playback controls for one song by driving the composer directly. It opens a
 * full-width box holding a top progress bar, then a row with a cover box, a weighted text column
 * of title and artist, and two icon buttons. Node setup repeats one pattern four times: the root
 * box, row, cover box and column each read impl.P, impl.m() and a materialized modifier before
 * opening. Each then writes policy, locals, hash and modifier in that order. The click handlers
 * for the two buttons are stored through the composer and rebuilt only when the matching callback
 * changes.
 */
package app.backup

import actions.ClickAction
import android.graphics.Bitmap
import com.daldafen.emo.ui.screen.LocalSong
import app.layout.c1_2
import app.layout.f1_2
import p1.s0_2
import app.ui.layout.j6_2
import app.ui.layout.m0_2
import app.ui.layout.o0_2
import app.ui.layout.p1_2
import app.ui.layout.r3_2

/**
 * 歌曲详细内容。
 *
 * 展示顶部进度条、专辑封面、歌名、歌手、播放按钮与下一曲按钮。
 *
 * @property progress 播放进度，绘制前限制在 0f-1f
 * @property onPlayClick 播放/暂停按钮点击回调
 * @property onNextClick 下一曲按钮点击回调
 * @property albumCover 专辑封面 Bitmap，为 null 或已回收时显示音符
 * @property song 当前歌曲信息
 * @property expanded 传给播放按钮图标内容的状态
 */
class SongDetailContent(
    @JvmField val progress: Float,
    @JvmField val onPlayClick: Function0<Any?>,
    @JvmField val onNextClick: Function0<Any?>,
    @JvmField val albumCover: Bitmap?,
    @JvmField val song: LocalSong,
    @JvmField val expanded: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be both a w0.m_2 and a w0.p_2, and changedArg a Number. The skip path runs
     * R() only when changed and 3 equals 2 and D() is true. So changed = 2 may skip, while 0, 1 or
     * 3 always compose.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.p_2).D()) {
            (composer as w0.p_2).R()
        } else {
            val modifierCompanion = i1.n_2.a
            val rootModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
            val rootPolicy = d0.r_2.e(i1.b_2.a, false)
            val impl = composer as w0.p_2
            val rootHash = impl.P
            val rootLocals = impl.m()
            val rootMaterialized = i1.a_2.c(rootModifier, composer)
            val nodeFactory = g2.i_2.b
            // Every node below opens the same way: a0(), then l(nodeFactory) when impl.O is true
            // or j0() otherwise. The four setters follow before any child content.
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = g2.i_2.e
            w0.d_2.U(rootPolicy, setMeasurePolicy, composer)
            val setLocals = g2.i_2.d
            w0.d_2.U(rootLocals, setLocals, composer)
            val setHash = g2.i_2.f
            // The hash is written only when impl.O is set or the value from impl.M() differs from
            // the one read before opening, so an unchanged hash is not written again.
            if (impl.O || impl.M() != rootHash) {
                w.a_2.i(rootHash, impl, rootHash, setHash)
            }
            val setModifier = g2.i_2.c
            w0.d_2.U(rootMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The bar receives clampedProgress, never the raw progress field.
            val clampedProgress = android.support.v4.media.session.h_2.p(progress, 0.0f, 1.0f)
            val localColorScheme = o0_2.a
            r3_2.c(
                clampedProgress, 0, 3072, 16, (impl.k(localColorScheme) as m0_2).a, s0_2.d(4292927712L),
                boxScope.align(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 2f
                    ),
                    i1.b_2.b
                ),
                composer
            )

            // 进度条下方的一行：封面、文字信息和控制按钮
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(1.0f), 10f, 0.0f, 4f, 0.0f, 10
            )
            val centerVertically = i1.b_2.k
            val rowPolicy = c1_2.a(d0.k.a, centerVertically, composer, 48)
            val rowHash = impl.P
            val rowLocals = impl.m()
            val rowMaterialized = i1.a_2.c(rowModifier, composer)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.j0()
            }
            w0.d_2.U(rowPolicy, setMeasurePolicy, composer)
            w0.d_2.U(rowLocals, setLocals, composer)
            if (impl.O || impl.M() != rowHash) {
                w.a_2.i(rowHash, impl, rowHash, setHash)
            }
            w0.d_2.U(rowMaterialized, setModifier, composer)

            val coverBoxSize = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 32f)
            val coverShape = k0.f_2.a
            val coverBoxModifier = androidx.compose.foundation.a_2.b(
                a.a_2.l(coverBoxSize, coverShape), s0_2.d(4294309365L), s0_2.a
            )
            val coverPolicy = d0.r_2.e(i1.b_2.e, false)
            val coverHash = impl.P
            val coverLocals = impl.m()
            val coverMaterialized = i1.a_2.c(coverBoxModifier, composer)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.j0()
            }
            w0.d_2.U(coverPolicy, setMeasurePolicy, composer)
            w0.d_2.U(coverLocals, setLocals, composer)
            if (impl.O || impl.M() != coverHash) {
                w.a_2.i(coverHash, impl, coverHash, setHash)
            }
            w0.d_2.U(coverMaterialized, setModifier, composer)
            val cover = albumCover
            // isRecycled is checked as well as null because drawing a recycled Bitmap throws on
            // Android, and a recycled cover falls back to the note text just like a missing one.
            // Each branch opens W with its own integer and closes with q(false), so the brackets
            // stay balanced whichever path runs.
            if (cover != null && !cover.isRecycled) {
                impl.W(1029887005)
                r0.c_2.i(
                    p1.h_2(cover), "\u4e13\u8f91\u5c01\u9762",
                    a.a_2.l(androidx.compose.foundation.layout.d_2.l(modifierCompanion, 30f), coverShape),
                    null, composer, 48, 248
                )
                impl.q(false)
            } else {
                impl.W(1030289230)
                val noteSize = android.support.v4.media.session.h_2.M(14)
                j6_2.b(
                    "\u266a", null, (impl.k(localColorScheme) as m0_2).a, noteSize, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131058
                )
                impl.q(false)
            }
            // This q(true) pairs with the cover box's opening, so the spacer after it is a sibling
            // in the row, not a child of the box.
            impl.q(true)
            d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 8f), composer)

            val weighted = f1_2.a(modifierCompanion, 1.0f)
            val noPadding = 0f
            val columnModifier = androidx.compose.foundation.layout.a_2.k(weighted, 0.0f, noPadding, 1)
            val columnPolicy = d0.y_2.a(d0.k.e, i1.b_2.m, composer, 6)
            val columnHash = impl.P
            val columnLocals = impl.m()
            val columnMaterialized = i1.a_2.c(columnModifier, composer)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.j0()
            }
            w0.d_2.U(columnPolicy, setMeasurePolicy, composer)
            w0.d_2.U(columnLocals, setLocals, composer)
            if (impl.O || impl.M() != columnHash) {
                w.a_2.i(columnHash, impl, columnHash, setHash)
            }
            w0.d_2.U(columnMaterialized, setModifier, composer)
            val currentSong = song
            val title = currentSong.title
            val titleSize = android.support.v4.media.session.h_2.M(13)
            val titleWeight = u2.k.e
            j6_2.b(
                title, null, (impl.k(localColorScheme) as m0_2).q, titleSize, titleWeight, 0L, null, 0L, 2, false, 1, 0,
                null, composer, 199680, 3120, 120786
            )
            val artist = currentSong.artist
            val artistSize = android.support.v4.media.session.h_2.M(10)
            j6_2.b(
                artist, null, p1.x_2.b((impl.k(localColorScheme) as m0_2).q, 0.7f), artistSize, null, 0L, null, 0L, 2,
                false, 1, 0, null, composer, 3072, 3120, 120818
            )
            // Closes the column, so the two buttons below are emitted into the row.
            impl.q(true)

            impl.W(1857540808)
            val playClick = onPlayClick
            val playChanged = impl.f(playClick)
            var playAction = impl.M()
            val emptyValue = w0.l_2.a
            // The stored value is reused unless onPlayClick differs from the one the composer
            // recorded, or nothing has been stored yet and the slot holds w0.l_2.a. Only then is a
            // new ClickAction of kind 3 created and saved with g0. Recomposing with the same
            // callback therefore hands p1_2.e the same handler instance.
            if (playChanged || playAction === emptyValue) {
                playAction = ClickAction(playClick, 3)
                impl.g0(playAction)
            }
            val playHandler = playAction as Function0<Any?>
            impl.q(false)
            p1_2.e(
                playHandler,
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.l(modifierCompanion, 28f), noPadding
                ),
                false, null, e1.c_2.b(194741070, PlayPauseIcon(expanded, 0), composer), composer, 196656, 28
            )

            impl.W(1857562083)
            val nextClick = onNextClick
            val nextChanged = impl.f(nextClick)
            var nextAction = impl.M()
            // Same caching as the play handler, keyed on onNextClick and building a ClickAction of
            // kind 4.
            if (nextChanged || nextAction === emptyValue) {
                nextAction = ClickAction(nextClick, 4)
                impl.g0(nextAction)
            }
            val nextHandler = nextAction as Function0<Any?>
            impl.q(false)
            p1_2.e(
                nextHandler,
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24f), noPadding
                ),
                false, null, SongDetailLambdas.nextIcon, composer, 196656, 28
            )
            // These last two q(true) calls end the row and then the root box, in reverse of their
            // opening order.
            impl.q(true)
            impl.q(true)
        }
        return x7.n_2.a
    }
}
