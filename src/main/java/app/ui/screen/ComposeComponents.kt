/*
 * Supplies a BoundaryFinder base whose four overrides all route through two abstract offset
 * finders, plus a static companion of UI and utility helpers. Most companion functions take a
 * composer and a changed bit mask. They fold per-parameter checks into flags and choose between
 * calling R() and building their content. A building pass emits nested layout nodes in one fixed
 * a0, U, q order, and every pass ends by handing a restart object that carries the same arguments
 * to the scope returned by u(). Remembered values follow one rule throughout: a slot is read with
 * M(), and a new value is built and stored with g0 only when the slot holds the l_2.a marker or a
 * watched input reports a change. Two icon getters fill static cache fields on first use, and the
 * rest are plain helpers for animator timing, scrolling, packed text ranges, song conversion,
 * array formatting and ellipsis offsets.
 */
package app.ui.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import app.data.DownloadSettings
import app.data.settings.Status
import app.data.settings.StatusManager
import app.text.BoundaryFinder
import app.ui.common.ClickAction
import app.ui.common.DialogRestart
import app.ui.common.PlatformButtonRestart
import app.ui.common.VinylOverlayDrawer
import app.ui.parts.ButtonContents
import app.ui.parts.CallbackContent
import app.ui.parts.ColorPickerContent
import app.ui.parts.ColorPickerDialogRestart
import app.ui.parts.DialogTitles
import app.ui.parts.DownloadSettingsContent
import app.ui.parts.EmptyAction
import app.ui.parts.IndexedRestart
import app.ui.parts.LabelContent
import app.ui.parts.MessageRestart
import app.ui.parts.PatternPickerContent
import app.ui.parts.PlatformSelectAction
import app.ui.parts.RankingCategoryContent
import app.ui.parts.RankingCategoryRestart
import app.ui.parts.SectionContent
import app.ui.parts.SettingRowRestart
import app.ui.parts.StatusPanelRestart
import app.music.ui.TwoModeComposeAction as TitleBarRestart
import app.ui.widgets.CallbackRestart
import app.ui.widgets.ComposableRestart
import app.ui.widgets.PanelContent
import app.backup.DiscRingDrawer as VinylGrooveDrawer
import app.backup.VinylAlbumCoverLambda as VinylRecordRestart
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.ui.screen.LocalSong
import app.layout.c1_2
import app.layout.f1_2
import app.layout.r_2
import g2.i_2
import i1.n_2
import java.util.Collections
import p1.a1_2
import p1.s0_2
import p1.x_2
import p2.h0_2
import svg.render.m_2
import app.ui.layout.b4_2
import app.ui.layout.g4_2
import app.ui.layout.h4_2
import app.ui.layout.j6_2
import app.ui.layout.m0_2
import app.ui.layout.o0_2
import app.ui.layout.p1_2
import app.ui.layout.q6_2
import app.ui.layout.r3_2
import app.ui.layout.r6_2
import w0.l1_2
import w0.l_2
import w0.p_2
import w0.q0
import y.h1_2
import y.j1_2

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.FlingBehavior
/**
 * Subclasses implement only findPreviousOffset and findNextOffset. The two Boundary overrides add
 * a lookahead, and the two Offset overrides pass results straight through, so whatever -1
 * convention the finders use decides every result here.
 */
abstract class ComposeComponents : BoundaryFinder {

    // Returns the previous offset only if another one exists before it.
    override fun getPreviousBoundary(offset: Int): Int {
        // Worked case, assuming the finder returns -1 when nothing lies before: with offsets 0, 5
        // and 9 and input 9, previous is 5 and findPreviousOffset(5) is 0, so 5 is returned. With
        // input 5, previous is 0, but nothing precedes 0, so the result is -1 even though an
        // offset exists.
        val previous = findPreviousOffset(offset)
        if (previous == -1) {
            return -1
        }
        if (findPreviousOffset(previous) == -1) {
            return -1
        }
        return previous
    }

    // Returns the next offset only if another one exists after it.
    override fun getNextBoundary(offset: Int): Int {
        // Mirror of the previous case: with offsets 0, 5 and 9 and input 0, next is 5 and 9
        // follows it, so 5 is returned. From input 5, next is 9 with nothing after it, so the
        // result is -1. Each query costs two findNextOffset calls.
        val next = findNextOffset(offset)
        if (next == -1) {
            return -1
        }
        if (findNextOffset(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Unlike getNextBoundary there is no lookahead here, so the last offset is reachable through
     * this method while getNextBoundary withholds it.
     */
    override fun getNextOffset(offset: Int): Int {
        return findNextOffset(offset)
    }

    /**
     * Raw pass-through as well, so the first offset can come back here even though
     * getPreviousBoundary returns -1 in its place.
     */
    override fun getPreviousOffset(offset: Int): Int {
        return findPreviousOffset(offset)
    }

    /**
     * Callers in this class treat -1 as "nothing before offset" and feed any other result back in
     * as a new offset, so an implementation must not return offset itself or the lookahead queries
     * the same position twice.
     */
    abstract fun findPreviousOffset(offset: Int): Int

    /**
     * Same contract as findPreviousOffset in the forward direction: -1 means nothing after offset,
     * and any other value is passed back into this method by getNextBoundary.
     */
    abstract fun findNextOffset(offset: Int): Int

    /**
     * The cache fields below are plain static vars with no synchronization. Each getter fills its
     * own field on first use and returns the stored instance on every later call, so edits to the
     * path data only show in a fresh process.
     */
    companion object {
        // 缓存图标：历史记录
        @JvmField
        var cachedHistoryIcon: ImageVector? = null

        @JvmField
        var cachedIconSlot2: ImageVector? = null

        // 缓存图标：通知（IconLambda 0）
        @JvmField
        var cachedIcon2: ImageVector? = null

        @JvmField
        var cachedIconSlot3: ImageVector? = null

        // 缓存图标：刷新
        @JvmField
        var cachedRefreshIcon: ImageVector? = null

        @JvmField
        var cachedIconSlot5: ImageVector? = null

        @JvmField
        var cachedIconSlot6: ImageVector? = null

        /**
         * The cache is checked first. On a miss the path is built call by call, ended with
         * path.d(), handed to the builder together with fill through v1.d_2.a, and only then
         * turned into an ImageVector by builder.b().
         */
        @JvmStatic
        fun getHistoryIcon(): ImageVector {
            // 如果已缓存，直接返回
            val cached = cachedHistoryIcon
            if (cached != null) {
                return cached
            }
            val builder = v1.d_2("Filled.History", false)
            val fill = a1_2(x_2.b)
            val path = m_2(1)
            path.k(13.0f, 3.0f)
            path.f(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.i(1.0f, 12.0f)
            path.j(3.89f, 3.89f)
            path.j(0.07f, 0.14f)
            path.i(9.0f, 12.0f)
            path.i(6.0f, 12.0f)
            path.f(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
            path.m(7.0f, 3.13f, 7.0f, 7.0f)
            path.m(-3.13f, 7.0f, -7.0f, 7.0f)
            path.f(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
            path.j(-1.42f, 1.42f)
            path.e(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
            path.f(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
            path.m(-4.03f, -9.0f, -9.0f, -9.0f)
            path.d()
            path.k(12.0f, 8.0f)
            path.p(5.0f)
            path.j(4.28f, 2.54f)
            path.j(0.72f, -1.21f)
            path.j(-3.5f, -2.08f)
            path.i(13.5f, 8.0f)
            path.i(12.0f, 8.0f)
            path.d()
            v1.d_2.a(builder, path.b, fill)
            // 创建图标并缓存
            val icon = builder.b()
            // Storing the result before returning means every later caller skips the whole path
            // sequence above and receives this same instance.
            cachedHistoryIcon = icon
            return icon
        }

        /**
         * Same lazy pattern as getHistoryIcon, but with its own field, so the two icons never
         * overwrite each other. EmptySongsState calls this on every building pass, which stays
         * cheap once the field is filled.
         */
        @JvmStatic
        fun getRefreshIcon(): ImageVector {
            // 如果已缓存，直接返回
            val cached = cachedRefreshIcon
            if (cached != null) {
                return cached
            }
            val builder = v1.d_2("Filled.Refresh", false)
            val fill = a1_2(x_2.b)
            val path = m_2(1)
            path.k(17.65f, 6.35f)
            path.e(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.f(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.m(3.57f, 8.0f, 7.99f, 8.0f)
            path.f(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.h(-2.08f)
            path.f(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.f(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.m(2.69f, -6.0f, 6.0f, -6.0f)
            path.f(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            path.i(13.0f, 11.0f)
            path.h(7.0f)
            path.o(4.0f)
            path.j(-2.35f, 2.35f)
            path.d()
            v1.d_2.a(builder, path.b, fill)
            // 创建图标并缓存
            val icon = builder.b()
            cachedRefreshIcon = icon
            return icon
        }

        /**
         * Delegates to java.util.Collections.singletonList, whose result is an immutable
         * one-element list. A null element is accepted and yields a list holding null.
         */
        @JvmStatic
        fun singletonList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        // Prepends a no-op animator spanning the longest animator so the set lasts that long.
        @JvmStatic
        fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            // Each animator ends at its start delay plus its duration. For example, 300 ms with a
            // 100 ms delay and 250 ms with no delay give max(400, 250) = 400. An empty list leaves
            // duration at 0, so the set gets only a zero-length timer.
            val size = animators.size
            var duration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                duration = Math.max(duration, animator.duration + startDelay)
            }
            // ValueAnimator.ofInt(0, 0) changes no visible value. It exists only to carry the
            // computed duration into the set.
            val timing: Animator = ValueAnimator.ofInt(0, 0)
            timing.duration = duration
            // Inserting at index 0 mutates the caller's list, so after this call the list holds
            // one extra animator at its front.
            animators.add(0, timing)
            animatorSet.playTogether(animators)
        }

        /**
         * The spec is dropped when bit 0x40 of defaults is set. The overscroll effect is either
         * built once from context and configuration or taken from h1_2.c. The final call receives
         * the orientation-dependent modifier chain together with the remaining arguments and the
         * computed reverseDirection.
         */
        @JvmStatic
        fun scrollableWithOverscroll(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            scrollSpec: BringIntoViewSpec?,
            composer: w0.m_2,
            defaults: Int
        ): Modifier {
            // Worked case: defaults = 0x40 yields null even when a non-null scrollSpec is passed,
            // while defaults = 0 keeps the scrollSpec argument.
            val spec = if ((defaults and 0x40) != 0) null else scrollSpec
            val contextLocal: ProvidableCompositionLocal<*> = LocalContext
            val composerImpl = composer as p_2
            val context = composerImpl.k(contextLocal) as Context
            // A null OverscrollConfiguration takes the else branch and uses the shared h1_2.c
            // effect, so nothing is built or cached for it.
            val configuration = composerImpl.k(j1_2.a) as OverscrollConfiguration?
            val overscroll: OverscrollEffect
            if (configuration != null) {
                // Each branch pairs its own W key with a q(false) in that same branch, so both
                // paths leave an equal count of W and q calls.
                composerImpl.W(1586021609)
                val changed = composerImpl.f(context) or composerImpl.f(configuration)
                var effectSlot = composerImpl.M()
                // The y.m_2 effect is rebuilt only when context or configuration reports a change
                // or the slot still holds the l_2.a marker. Otherwise the instance stored earlier
                // is reused.
                if (changed || effectSlot === l_2.a) {
                    effectSlot = y.m_2(context, configuration)
                    composerImpl.g0(effectSlot)
                }
                overscroll = effectSlot as y.m_2
                composerImpl.q(false)
            } else {
                composerImpl.W(1586120933)
                composerImpl.q(false)
                overscroll = h1_2.c
            }
            val vertical = Orientation.Vertical
            // Vertical orientation picks y.y_2.c and any other orientation picks y.y_2.b.
            // overscroll.effectModifier is appended after that element.
            val clipped = modifier.then(if (orientation == vertical) y.y_2.c else y.y_2.b).then(overscroll.effectModifier)
            val reverseDirection: Boolean
            // reverseDirection is false only for a non-vertical scroller under a right-to-left
            // LayoutDirection. Every other combination, vertical included, passes true.
            if ((composerImpl.k(h2.k1_2.l) as LayoutDirection) == LayoutDirection.Rtl && orientation != vertical) {
                reverseDirection = false
            } else {
                reverseDirection = true
            }
            return androidx.compose.foundation.gestures.a_2.b(
                clipped, state, orientation, overscroll, enabled, reverseDirection, flingBehavior,
                interactionSource, spec
            )
        }

        // Interprets the value as an unsigned 64-bit number.
        @JvmStatic
        fun packedToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        // Adjusts a packed text range after another packed range has been removed.
        @JvmStatic
        fun coerceRange(range: Long, removed: Long): Long {
            // Below, rs, re and rc stand for h0_2.e, h0_2.d and h0_2.c of removed. start and end
            // come from the same e and d calls on range.
            var start = h0_2.e(range)
            var end = h0_2.d(range)
            // The overlap test is rs < end and start < re. Ranges that only touch, for example
            // range 2..4 with removed 4..6, fail it and fall to the shift test at the bottom.
            if (h0_2.e(removed) < h0_2.d(range) && h0_2.e(range) < h0_2.d(removed)) {
                // Fully covered case: range 3..5 inside removed 2..8 collapses to the empty pair
                // (2, 2).
                if (h0_2.e(removed) <= h0_2.e(range) && h0_2.d(range) <= h0_2.d(removed)) {
                    start = h0_2.e(removed)
                    end = start
                } else if (h0_2.e(range) <= h0_2.e(removed) && h0_2.d(removed) <= h0_2.d(range)) {
                    end -= h0_2.c(removed)
                } else {
                    val removedStart = h0_2.e(removed)
                    // Partial overlap: range 2..6 with removed 4..9 has rs > start, so end is cut
                    // to 4, giving (2, 4). Range 5..10 with removed 3..7 and rc = 4 takes the else
                    // branch, giving start 3 and end 6.
                    if (start >= h0_2.d(removed) || removedStart > start) {
                        end = h0_2.e(removed)
                    } else {
                        start = h0_2.e(removed)
                        end -= h0_2.c(removed)
                    }
                }
            } else if (end > h0_2.e(removed)) {
                start -= h0_2.c(removed)
                end -= h0_2.c(removed)
            }
            // The adjusted start and end are passed to k9.l_2.g, whose Long is the result.
            return k9.l_2.g(start, end)
        }

        /**
         * Shows a dialog through p1_2.a. The dialog gets onDismiss, a CallbackContent lambda,
         * DialogTitles.colorPicker and a ColorPickerContent body built from a fixed list of twelve
         * colours. selectedColor and onColorSelected reach only that body.
         */
        @JvmStatic
        fun ColorPickerDialog(
            selectedColor: Long,
            onColorSelected: Function1<Any?, Any?>,
            onDismiss: Function0<Any?>,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(70462616)
            // Masked with 0x93, the else values of the two checks give 2 + 16 = 18, not 146, so
            // skipping also needs bit 128 from changed and a true D(). onDismiss is never checked,
            // so a new onDismiss alone cannot force a building pass.
            if (((changed or (if (composerImpl.e(selectedColor)) 4 else 2) or
                        (if (composerImpl.h(onColorSelected)) 32 else 16)) and 0x93) == 146 && composerImpl.D()
            ) {
                composerImpl.R()
            } else {
                // The colour list is rebuilt on every building pass. Its order, eight x_2
                // constants followed by four s0_2.d values, is the order ColorPickerContent
                // receives.
                val colors = listOf(
                    x_2(x_2.d),
                    x_2(x_2.b),
                    x_2(x_2.e),
                    x_2(x_2.f),
                    x_2(x_2.g),
                    x_2(x_2.h),
                    x_2(x_2.i),
                    x_2(x_2.j),
                    x_2(s0_2.d(4294944000L)),
                    x_2(s0_2.d(4286578816L)),
                    x_2(s0_2.d(4294951115L)),
                    x_2(s0_2.d(4282441936L))
                )
                p1_2.a(
                    onDismiss, e1.c_2.b(1908740832, CallbackContent(onDismiss, 5), composerImpl), null, null,
                    DialogTitles.colorPicker,
                    e1.c_2.b(2082860517, ColorPickerContent(colors, selectedColor, onColorSelected), composerImpl),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769526, 16284
                )
            }
            // Runs after either branch. The restart object copies the exact inputs of this call,
            // including the unmodified changed value, so whatever later reads scope.d sees the
            // same arguments.
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = ColorPickerDialogRestart(selectedColor, onColorSelected, onDismiss, changed)
            }
        }

        /**
         * Reads each persisted download preference once into its own state holder, each kept in
         * its own slot. It then passes all of them, together with the DownloadSettings instance
         * and the options list, to DownloadSettingsContent inside b4_2.a. onBackClick goes to a
         * separate CallbackContent lambda.
         */
        @JvmStatic
        fun DownloadSettingsScreen(onBackClick: Function0<Any?>, onSelectFolder: Function1<Any?, Any?>, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(1595991559)
            // Masked with 0x13, the unchanged values 2 and 16 of the two callback checks already
            // sum to 18. Unlike ColorPickerDialog, this can skip with changed = 0 whenever D() is
            // true.
            if (((changed or (if (composerImpl.h(onBackClick)) 4 else 2) or
                        (if (composerImpl.h(onSelectFolder)) 32 else 16)) and 0x13) == 18 && composerImpl.D()
            ) {
                composerImpl.R()
            } else {
                val context = composerImpl.k(LocalContext) as Context
                composerImpl.W(-297780942)
                // DownloadSettings(context) is built only while the slot is empty, so one instance
                // is reused across passes and keeps the context from its first build.
                var settingsSlot = composerImpl.M()
                val empty: q0 = l_2.a
                if (settingsSlot === empty) {
                    settingsSlot = DownloadSettings(context)
                    composerImpl.g0(settingsSlot)
                }
                val settings = settingsSlot as DownloadSettings
                // Every state slot below repeats this form: a distinct key passed to
                // kotlin.jvm.internal.k.i, then the empty-marker test. A preference is therefore
                // read only when its slot is first filled, and later changes to the stored
                // preference do not reach a slot that already holds a state.
                var folderSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297778126)
                val policy: q0 = q0.f
                if (folderSlot === empty) {
                    folderSlot = w0.d_2.N(settings.getDownloadFolder(), policy)
                    composerImpl.g0(folderSlot)
                }
                val folderState = folderSlot as MutableState<Any?>
                var lyricsSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297774419)
                if (lyricsSlot === empty) {
                    // Defaults when keys are absent: download_lyrics true, download_album_art
                    // false, wifi_only true, max_concurrent_downloads 2, auto_cache_next_songs
                    // false, exclusive_audio_focus false, desktop_lyrics_enabled false.
                    lyricsSlot = w0.d_2.N(settings.prefs.getBoolean("download_lyrics", true), policy)
                    composerImpl.g0(lyricsSlot)
                }
                val downloadLyricsState = lyricsSlot as MutableState<Any?>
                var albumArtSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297770769)
                if (albumArtSlot === empty) {
                    albumArtSlot = w0.d_2.N(settings.prefs.getBoolean("download_album_art", false), policy)
                    composerImpl.g0(albumArtSlot)
                }
                val albumArtState = albumArtSlot as MutableState<Any?>
                var patternSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297767218)
                if (patternSlot === empty) {
                    // getString may still return null, so the same default pattern is applied
                    // twice: once as the getString fallback and again through the elvis operator.
                    val pattern = settings.prefs.getString("filename_pattern", "{artist} - {title}")
                    patternSlot = w0.d_2.N(pattern ?: "{artist} - {title}", policy)
                    composerImpl.g0(patternSlot)
                }
                val patternState = patternSlot as MutableState<Any?>
                var patternDialogSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297764146)
                if (patternDialogSlot === empty) {
                    // Every dialog flag starts false in a fresh slot and is never written to
                    // preferences, so dialog visibility is lost once its slot is dropped.
                    patternDialogSlot = w0.d_2.N(false, policy)
                    composerImpl.g0(patternDialogSlot)
                }
                val showPatternDialog = patternDialogSlot as MutableState<Any?>
                var qualitySlot = kotlin.jvm.internal.k.i(composerImpl, false, -297761555)
                if (qualitySlot === empty) {
                    // Same double default as the filename pattern: "exhigh" is both the getString
                    // fallback and the elvis value.
                    val quality = settings.prefs.getString("default_quality", "exhigh")
                    qualitySlot = w0.d_2.N(quality ?: "exhigh", policy)
                    composerImpl.g0(qualitySlot)
                }
                val qualityState = qualitySlot as MutableState<Any?>
                var qualityDialogSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297758386)
                if (qualityDialogSlot === empty) {
                    qualityDialogSlot = w0.d_2.N(false, policy)
                    composerImpl.g0(qualityDialogSlot)
                }
                val showQualityDialog = qualityDialogSlot as MutableState<Any?>
                var wifiOnlySlot = kotlin.jvm.internal.k.i(composerImpl, false, -297755929)
                if (wifiOnlySlot === empty) {
                    wifiOnlySlot = w0.d_2.N(settings.prefs.getBoolean("wifi_only", true), policy)
                    composerImpl.g0(wifiOnlySlot)
                }
                val wifiOnlyState = wifiOnlySlot as MutableState<Any?>
                var maxConcurrentSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297752317)
                if (maxConcurrentSlot === empty) {
                    maxConcurrentSlot = w0.d_2.N(settings.prefs.getInt("max_concurrent_downloads", 2), policy)
                    composerImpl.g0(maxConcurrentSlot)
                }
                val maxConcurrentState = maxConcurrentSlot as MutableState<Any?>
                var concurrentDialogSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297748498)
                if (concurrentDialogSlot === empty) {
                    concurrentDialogSlot = w0.d_2.N(false, policy)
                    composerImpl.g0(concurrentDialogSlot)
                }
                val showConcurrentDialog = concurrentDialogSlot as MutableState<Any?>
                // This q(false) pairs with W(-297780942) above. The remaining slots sit between
                // W(-297744303) and the q(false) placed before b4_2.a.
                composerImpl.q(false)
                // A new list is built on every pass: 1, 2, 3 and 5. The max_concurrent_downloads
                // default of 2 is one of these values.
                val concurrentOptions = listOf(1, 2, 3, 5)
                composerImpl.W(-297744303)
                var autoCacheSlot = composerImpl.M()
                if (autoCacheSlot === empty) {
                    autoCacheSlot = w0.d_2.N(settings.prefs.getBoolean("auto_cache_next_songs", false), policy)
                    composerImpl.g0(autoCacheSlot)
                }
                val autoCacheState = autoCacheSlot as MutableState<Any?>
                var exclusiveFocusSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297740238)
                if (exclusiveFocusSlot === empty) {
                    val exclusiveFocus = settings.prefs.getBoolean("exclusive_audio_focus", false)
                    // The Log.d call sits inside the empty-slot branch, so it logs once when the
                    // slot is filled, not on every pass.
                    Log.d(
                        "DownloadSettings",
                        "getExclusiveAudioFocus: " + exclusiveFocus +
                                " (true=\u6df7\u5408\u64ad\u653e, false=\u72ec\u5360\u7126\u70b9)"
                    )
                    exclusiveFocusSlot = w0.d_2.N(exclusiveFocus, policy)
                    composerImpl.g0(exclusiveFocusSlot)
                }
                val exclusiveFocusState = exclusiveFocusSlot as MutableState<Any?>
                var desktopLyricsSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297736461)
                if (desktopLyricsSlot === empty) {
                    desktopLyricsSlot = w0.d_2.N(settings.prefs.getBoolean("desktop_lyrics_enabled", false), policy)
                    composerImpl.g0(desktopLyricsSlot)
                }
                val desktopLyricsState = desktopLyricsSlot as MutableState<Any?>
                var lyricsColorSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297732648)
                if (lyricsColorSlot === empty) {
                    // An absent desktop_lyrics_color yields -1. That int goes through s0_2.c and
                    // is then wrapped by x_2 before it becomes the state value.
                    val color = s0_2.c(settings.prefs.getInt("desktop_lyrics_color", -1))
                    lyricsColorSlot = w0.d_2.N(x_2(color), policy)
                    composerImpl.g0(lyricsColorSlot)
                }
                val lyricsColorState = lyricsColorSlot as MutableState<Any?>
                var colorDialogSlot = kotlin.jvm.internal.k.i(composerImpl, false, -297729362)
                if (colorDialogSlot === empty) {
                    colorDialogSlot = w0.d_2.N(false, policy)
                    composerImpl.g0(colorDialogSlot)
                }
                val showColorDialog = colorDialogSlot as MutableState<Any?>
                composerImpl.q(false)
                // All nineteen arguments to DownloadSettingsContent are positional. Many share the
                // MutableState type, so a swapped pair still compiles. Their order here, for
                // example autoCacheState before wifiOnlyState, differs from the creation order
                // above.
                b4_2.a(
                    null, e1.c_2.b(811082179, CallbackContent(onBackClick, 7), composerImpl), null, null, null,
                    0, 0L, 0L, null,
                    e1.c_2.b(
                        -263002536,
                        DownloadSettingsContent(
                            context, concurrentOptions, onSelectFolder, settings, folderState,
                            downloadLyricsState, albumArtState, autoCacheState, wifiOnlyState, patternState,
                            showPatternDialog, qualityState, showQualityDialog, maxConcurrentState,
                            showConcurrentDialog, exclusiveFocusState, desktopLyricsState, lyricsColorState,
                            showColorDialog
                        ), composerImpl
                    ), composerImpl, 805306416
                )
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                // The trailing 2 goes to ComposableRestart with the two callbacks.
                // PlatformSelector and SettingsSection use other argument orders of the same
                // class, with 7 and 3.
                scope.d = ComposableRestart(onBackClick, onSelectFolder, changed, 2)
            }
        }

        /**
         * Centres an icon from r0.a_2.C(), a spacer and the message text in a full-size box
         * holding a column. Both icon and text take field q of the m0_2 value read through o0_2.a,
         * passed through x_2.b with 0.4f for the icon and 0.6f for the text.
         */
        @JvmStatic
        fun EmptyState(message: String, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(-310419194)
            // This is the only skip test. message is never checked on its own, so a new message
            // reaches the building branch only when the bits of changed differ from 2.
            if ((changed and 3) == 2 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val boxModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val boxPolicy: MeasurePolicy = r_2.e(i1.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: CompositionLocalMap = composerImpl.m()
                val boxMaterialized = i1.a_2.c(boxModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                // Each node starts with a0(), then calls l(constructor) when O is true or j0()
                // otherwise. It then applies the measure policy, locals and modifier through
                // w0.d_2.U. The key-hash setter runs only when O is true or M() differs from the
                // hash read from P. Every node in this file follows this same order.
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = i_2.e
                w0.d_2.U(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocals: (Any?, Any?) -> Unit = i_2.d
                w0.d_2.U(boxLocals, setLocals, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = i_2.c
                w0.d_2.U(boxMaterialized, setModifier, composerImpl)
                val centerHorizontally: Alignment.Horizontal = i1.b_2.n
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnMaterialized = i1.a_2.c(modifierCompanion, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(columnLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composerImpl)
                val icon: ImageVector = r0.a_2.C()
                val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 64f)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                t0.h1_2.a(
                    icon, null, iconModifier,
                    x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.4f), composerImpl, 432, 0
                )
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f), composerImpl)
                val fontSize = android.support.v4.media.session.h_2.M(16)
                // (changed and 0xe) forwards only the low bits of changed, where the first
                // argument's bits sit, and or-ing 3072 adds fixed bits for j6_2.b.
                j6_2.b(
                    message, null, x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.6f), fontSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, (changed and 0xe) or 3072, 0, 131058
                )
                // The two q(true) calls match the two a0() calls above: the first pairs with the
                // column and the second with the box.
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                // MessageRestart gets the message, the original changed and the selector 1.
                scope.d = MessageRestart(message, changed, 1)
            }
        }

        /**
         * Uses the same centred box and column as EmptyState. Here the icon is the cached refresh
         * icon in colour field a, the text is fixed, and a p1_2.b button calls onRetryClick with
         * ButtonContents.retry as its content.
         */
        @JvmStatic
        fun EmptySongsState(onRetryClick: Function0<Any?>, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(407472632)
            // onRetryClick's check adds 32 or 16. Masked with 0x13 against 18, changed = 0 with an
            // unchanged callback gives 16, so skipping also needs bit 2 from changed.
            val flags = (if (composerImpl.h(onRetryClick)) 32 else 16) or changed
            if ((flags and 0x13) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val boxModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val boxPolicy: MeasurePolicy = r_2.e(i1.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: CompositionLocalMap = composerImpl.m()
                val boxMaterialized = i1.a_2.c(boxModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = i_2.e
                w0.d_2.U(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocals: (Any?, Any?) -> Unit = i_2.d
                w0.d_2.U(boxLocals, setLocals, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = i_2.c
                w0.d_2.U(boxMaterialized, setModifier, composerImpl)
                val centerHorizontally: Alignment.Horizontal = i1.b_2.n
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnMaterialized = i1.a_2.c(modifierCompanion, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(columnLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composerImpl)
                val icon = getRefreshIcon()
                val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 64f)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                t0.h1_2.a(
                    icon, null, iconModifier, (composerImpl.k(colorSchemeLocal) as m0_2).a, composerImpl, 432, 0
                )
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f), composerImpl)
                val fontSize = android.support.v4.media.session.h_2.M(16)
                j6_2.b(
                    "\u6682\u65e0\u6b4c\u66f2\u6570\u636e", null,
                    x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.6f), fontSize, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 3078, 0, 131058
                )
                // spacing is used twice: once for the gap above the button and once in k0.f_2.a,
                // which the button takes in its shape position.
                val spacing = 8f
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing), composerImpl)
                val buttonColors: ButtonColors =
                    t0.y_2.a((composerImpl.k(colorSchemeLocal) as m0_2).a, x_2.d, composerImpl, 12)
                // (flags shr 3) and 0xe moves the callback bits from the 0x70 group down to 0xe,
                // where onRetryClick sits as the first argument. For example, 32 becomes 4. The
                // 0x30000000 bits are added as fixed values.
                p1_2.b(
                    onRetryClick, null, false, k0.f_2.a(spacing), buttonColors, null, null, null,
                    ButtonContents.retry, composerImpl, ((flags shr 3) and 0xe) or 0x30000000, 486
                )
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                // CallbackRestart takes changed and the selector before the callback, an argument
                // order unlike ComposableRestart above.
                scope.d = CallbackRestart(changed, 4, onRetryClick)
            }
        }

        /**
         * Offers four fixed patterns, each paired with a display label, through
         * PatternPickerContent, which also receives onDismiss and currentPattern. The dialog shell
         * repeats the p1_2.a call from ColorPickerDialog with the same trailing constants 1769526
         * and 16284.
         */
        @JvmStatic
        fun FilenamePatternDialog(
            currentPattern: String,
            onPatternSelected: Function1<Any?, Any?>,
            onDismiss: Function0<Any?>,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(781844660)
            // Masked with 0x93 against 146, the same as ColorPickerDialog: the else values give
            // 18, so bit 128 must come from changed, and onDismiss is not checked.
            if (((changed or (if (composerImpl.f(currentPattern)) 4 else 2) or
                        (if (composerImpl.h(onPatternSelected)) 32 else 16)) and 0x93) == 146 && composerImpl.D()
            ) {
                composerImpl.R()
            } else {
                // Each Pair is a pattern followed by its label. The second entry equals the
                // filename_pattern default used in DownloadSettingsScreen, so a fresh install
                // matches that option.
                val patterns = listOf(
                    Pair("{title} - {artist}", "\u6b4c\u66f2\u540d - \u6b4c\u624b"),
                    Pair("{artist} - {title}", "\u6b4c\u624b - \u6b4c\u66f2\u540d"),
                    Pair("{title}", "\u4ec5\u6b4c\u66f2\u540d"),
                    Pair("{artist}/{title}", "\u6b4c\u624b\u76ee\u5f55/\u6b4c\u66f2\u540d")
                )
                p1_2.a(
                    onDismiss, e1.c_2.b(2135651580, CallbackContent(onDismiss, 8), composerImpl), null, null,
                    DialogTitles.filenamePattern,
                    e1.c_2.b(
                        1960944321, PatternPickerContent(patterns, onPatternSelected, onDismiss, currentPattern),
                        composerImpl
                    ), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769526, 16284
                )
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = DialogRestart(currentPattern, onPatternSelected, onDismiss, changed, 2)
            }
        }

        /**
         * Shows r3_2.a in colour field a, a spacer, and fixed text at size 14 with the 0.6f
         * variant of field q, inside the same centred box and column as the empty states.
         */
        @JvmStatic
        fun LoadingState(composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(-167498168)
            // With no parameters to compare, skipping needs changed to be exactly 0 and D() to be
            // true.
            if (changed == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val boxModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val boxPolicy: MeasurePolicy = r_2.e(i1.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: CompositionLocalMap = composerImpl.m()
                val boxMaterialized = i1.a_2.c(boxModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = i_2.e
                w0.d_2.U(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocals: (Any?, Any?) -> Unit = i_2.d
                w0.d_2.U(boxLocals, setLocals, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = i_2.c
                w0.d_2.U(boxMaterialized, setModifier, composerImpl)
                val centerHorizontally: Alignment.Horizontal = i1.b_2.n
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnMaterialized = i1.a_2.c(modifierCompanion, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(columnLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composerImpl)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                r3_2.a(0.0f, 0, 0, 29, (composerImpl.k(colorSchemeLocal) as m0_2).a, 0L, null, composerImpl)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f), composerImpl)
                val fontSize = android.support.v4.media.session.h_2.M(14)
                j6_2.b(
                    "\u52a0\u8f7d\u4e2d...", null, x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.6f),
                    fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058
                )
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                // IndexedRestart gets changed and the selector 5. LoadingContent further down
                // reaches this same function.
                scope.d = IndexedRestart(changed, 5)
            }
        }

        /**
         * Draws a disc. An outer box sized by size gets the rotation value while isPlaying is
         * true. Inside it sit a groove layer from VinylGrooveDrawer, a label box at 0.58f holding
         * either the bitmap or a gradient placeholder, an overlay inside the label, and a second
         * overlay over the whole disc.
         */
        @JvmStatic
        fun VinylRecord(
            bitmap: Bitmap?,
            isPlaying: Boolean,
            modifier: Modifier,
            size: Float,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(-1455498299)
            var flags: Int
            // Each check runs only when its bits in changed are zero: 0x6 for bitmap, 0x30 for
            // isPlaying, 0x180 for modifier, 0xc00 for size, and 0x6000 for the constant 22000. A
            // caller that already set a group keeps its own bits for it.
            if ((changed and 6) == 0) {
                flags = (if (composerImpl.h(bitmap)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composerImpl.g(isPlaying)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composerImpl.c(size)) 2048 else 1024)
            }
            val allFlags =
                if ((changed and 0x6000) == 0) flags or (if (composerImpl.d(22000)) 16384 else 8192) else flags
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the sum of all five else values. Skipping
            // therefore needs every group to read its else value and D() to be true.
            if ((allFlags and 0x2493) == 9362 && composerImpl.D()) {
                composerImpl.R()
            } else {
                // The rotation state is created on every building pass with the label
                // vinylRotation, the target 360f and a spec built from 22000, which is the same
                // value passed to composerImpl.d above.
                val rotation: State<Float> = x.d_2.g(
                    x.d_2.p("vinylRot", composerImpl, 0), 360.0f,
                    x.d_2.o(x.d_2.r(22000, 2, x.a0_2.d), 4), "vinylRotation", composerImpl, 29112, 0
                )
                val darkTheme = r0.b_2.G(composerImpl)
                // darkTheme picks one of two groove colour constants and one of two x_2.b weights
                // on x_2.d, 0.06f or 0.08f.
                val grooveColor = s0_2.d(if (darkTheme) 4279505940L else 4280032284L)
                val highlightColor = x_2.b(x_2.d, if (darkTheme) 0.06f else 0.08f)
                val rotatedModifier = android.support.v4.media.session.h_2.Y(
                    androidx.compose.foundation.layout.d_2.l(modifier, size),
                    if (isPlaying) (rotation.value as Number).toFloat() else 0.0f
                )
                val center: Alignment = i1.b_2.e
                val outerPolicy: MeasurePolicy = r_2.e(center, false)
                val outerKeyHash = composerImpl.P
                val outerLocals: CompositionLocalMap = composerImpl.m()
                val outerMaterialized = i1.a_2.c(rotatedModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = i_2.e
                w0.d_2.U(outerPolicy, setMeasurePolicy, composerImpl)
                val setLocals: (Any?, Any?) -> Unit = i_2.d
                w0.d_2.U(outerLocals, setLocals, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != outerKeyHash) {
                    w.a_2.i(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = i_2.c
                w0.d_2.U(outerMaterialized, setModifier, composerImpl)
                val grooveModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                composerImpl.W(1004052253)
                // VinylGrooveDrawer is rebuilt when either colour reports a change. A theme switch
                // therefore replaces it, while an unchanged theme reuses the stored drawer.
                val colorsChanged = composerImpl.e(grooveColor) or composerImpl.e(highlightColor)
                var grooveSlot = composerImpl.M()
                val empty: q0 = l_2.a
                if (colorsChanged || grooveSlot === empty) {
                    grooveSlot = VinylGrooveDrawer(grooveColor, highlightColor)
                    composerImpl.g0(grooveSlot)
                }
                val drawGrooves = grooveSlot as Function1<Any?, Any?>
                composerImpl.q(false)
                r0.g_2.c(grooveModifier, drawGrooves, composerImpl, 6)
                // The label box uses 0.58f in d_2.c, against 1.0f for the groove layer. Its
                // background comes from a two-colour list passed through x6.f_2.C.
                val labelModifier = a.a_2.l(androidx.compose.foundation.layout.d_2.c(0.58f), k0.f_2.a)
                val labelColors = listOf(x_2(s0_2.d(4281348144L)), x_2(s0_2.d(4280295456L)))
                val labelBackground =
                    androidx.compose.foundation.a_2.a(labelModifier, x6.f_2.C(labelColors, 0.0f, 14))
                val labelPolicy: MeasurePolicy = r_2.e(center, false)
                val labelKeyHash = composerImpl.P
                val labelLocals: CompositionLocalMap = composerImpl.m()
                val labelMaterialized = i1.a_2.c(labelBackground, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(labelPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(labelLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.M() != labelKeyHash) {
                    w.a_2.i(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
                }
                w0.d_2.U(labelMaterialized, setModifier, composerImpl)
                // A recycled Bitmap is treated like a missing one and falls back to the
                // three-colour placeholder, because drawing a recycled Bitmap throws on Android.
                if (bitmap != null && !bitmap.isRecycled) {
                    composerImpl.W(-2131970266)
                    r0.c_2.i(
                        p1.h_2(bitmap), "\u4e13\u8f91\u5c01\u9762",
                        androidx.compose.foundation.layout.d_2.c(1.0f), e2.i_2.a, composerImpl, 25008, 232
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W(-2131690832)
                    val placeholderModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                    val placeholderColors = listOf(
                        x_2(s0_2.d(4293340461L)),
                        x_2(s0_2.d(4286258975L)),
                        x_2(s0_2.d(4280945676L))
                    )
                    r_2.a(
                        androidx.compose.foundation.a_2.a(
                            placeholderModifier, x6.f_2.C(placeholderColors, 0.0f, 14)
                        ), composerImpl, 6
                    )
                    composerImpl.q(false)
                }
                val innerOverlayModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                composerImpl.W(-1731313466)
                var innerOverlaySlot = composerImpl.M()
                if (innerOverlaySlot === empty) {
                    // Both overlay drawers take only constants, so they are built once per slot
                    // with no change test. Drawer 1 sits inside the label box and drawer 2, after
                    // the label's q(true), sits in the outer box.
                    innerOverlaySlot = VinylOverlayDrawer(1)
                    composerImpl.g0(innerOverlaySlot)
                }
                val drawInnerOverlay = innerOverlaySlot as Function1<Any?, Any?>
                composerImpl.q(false)
                r0.g_2.c(innerOverlayModifier, drawInnerOverlay, composerImpl, 54)
                composerImpl.q(true)
                val outerOverlayModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                composerImpl.W(1004165213)
                var outerOverlaySlot = composerImpl.M()
                if (outerOverlaySlot === empty) {
                    outerOverlaySlot = VinylOverlayDrawer(2)
                    composerImpl.g0(outerOverlaySlot)
                }
                val drawOuterOverlay = outerOverlaySlot as Function1<Any?, Any?>
                composerImpl.q(false)
                r0.g_2.c(outerOverlayModifier, drawOuterOverlay, composerImpl, 54)
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                // VinylRecordRestart copies all four arguments with the original changed, not the
                // computed allFlags.
                scope.d = VinylRecordRestart(bitmap, isPlaying, modifier, size, changed)
            }
        }

        // Registers a lifecycle observer for the given states while in composition.
        @JvmStatic
        fun ResumeLifecycleEffect(states: List<*>, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(1533427666)
            val event = Lifecycle.Event.ON_RESUME
            composerImpl.X(-1664752182)
            // There is no skip test here, so this body runs on every call. The observer from
            // t5.j_2 is rebuilt whenever states reports a change. The event is always ON_RESUME
            // and is not a parameter.
            val statesChanged = composerImpl.f(states)
            var observerSlot = composerImpl.M()
            if (statesChanged || observerSlot === l_2.a) {
                observerSlot = t5.j_2(event, states)
                composerImpl.g0(observerSlot)
            }
            val observer = observerSlot as LifecycleEventObserver
            composerImpl.q(false)
            val lifecycle =
                (composerImpl.k(androidx.compose.ui.platform.LocalLifecycleOwner) as LifecycleOwner)
                    .lifecycle
            // The lifecycle comes from the LocalLifecycleOwner value cast to LifecycleOwner.
            // w0.d_2.d receives it, the observer, and a t5.d_2 object built from both.
            w0.d_2.d(lifecycle, observer, t5.d_2(lifecycle, observer, 2), composerImpl)
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = s8.q_2(states, event, changed)
            }
        }

        /**
         * When selected, the button uses colour field a for the container and x_2.d for the
         * content. Otherwise it uses field p for the container and field q for the content. The
         * shape is k0.f_2.a(8f) and the label goes into a LabelContent lambda.
         */
        @JvmStatic
        fun PlatformButton(
            label: String,
            selected: Boolean,
            onClick: Function0<Any?>,
            modifier: Modifier,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(1808467256)
            // label is never checked. 1170 is 2 + 16 + 128 + 1024, so the else values of the three
            // checks give 1168 and bit 2 must come from changed for a skip.
            val flags = changed or (if (composerImpl.g(selected)) 32 else 16) or
                    (if (composerImpl.h(onClick)) 256 else 128) or (if (composerImpl.f(modifier)) 2048 else 1024)
            if ((flags and 0x493) == 1170 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val containerColor: Long
                if (selected) {
                    composerImpl.W(1815612801)
                    containerColor = (composerImpl.k(o0_2.a) as m0_2).a
                } else {
                    composerImpl.W(1815614049)
                    containerColor = (composerImpl.k(o0_2.a) as m0_2).p
                }
                composerImpl.q(false)
                composerImpl.W(1815615262)
                val contentColor = if (selected) x_2.d else (composerImpl.k(o0_2.a) as m0_2).q
                composerImpl.q(false)
                val buttonColors: ButtonColors = t0.y_2.a(containerColor, contentColor, composerImpl, 12)
                val shape: RoundedCornerShape = k0.f_2.a(8f)
                val content: e1.b_2 = e1.c_2.b(1475622184, LabelContent(label, 1), composerImpl)
                // flags shr 6 moves onClick's 0x180 bits into 0xe and modifier's 0xc00 bits into
                // 0x70. For example, 256 becomes 4 and 2048 becomes 32, matching their places as
                // the first and second arguments of p1_2.b.
                val shifted = flags shr 6
                p1_2.b(
                    onClick, modifier, false, shape, buttonColors, null, null, null, content, composerImpl,
                    (shifted and 0xe) or 0x30000000 or (shifted and 0x70), 484
                )
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = PlatformButtonRestart(label, selected, onClick, modifier, changed, 1)
            }
        }

        /**
         * Places two PlatformButtons of equal weight in a full-width row with 8f spacing. The
         * first is selected when selectedPlatform equals "kw" and the second when it equals "wy",
         * so any other value leaves both unselected.
         */
        @JvmStatic
        fun PlatformSelector(
            selectedPlatform: String,
            onPlatformChange: Function1<Any?, Any?>,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(443741321)
            val flags = (if (composerImpl.f(selectedPlatform)) 4 else 2) or changed or
                    (if (composerImpl.h(onPlatformChange)) 32 else 16)
            // Masked with 0x13 against 18, the unchanged values 2 and 16 already match, so this
            // can skip with changed = 0 when D() is true.
            if ((flags and 0x13) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 16f
                )
                val rowPolicy: MeasurePolicy = c1_2.a(d0.k.g(8f), i1.b_2.j, composerImpl, 6)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.m()
                val rowMaterialized = i1.a_2.c(rowModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(rowPolicy, i_2.e, composerImpl)
                w0.d_2.U(rowLocals, i_2.d, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                w0.d_2.U(rowMaterialized, i_2.c, composerImpl)
                val kuwoSelected = selectedPlatform.equals("kw")
                composerImpl.W(1503709858)
                // callbackFlags reads 32 when h(onPlatformChange) is true or changed supplies that
                // bit. Both click actions test this one value, so they are always rebuilt
                // together.
                val callbackFlags = flags and 0x70
                val kuwoCallbackChanged = callbackFlags == 32
                var kuwoSlot = composerImpl.M()
                val empty: q0 = l_2.a
                if (kuwoCallbackChanged || kuwoSlot === empty) {
                    // The second argument, 0 or 1, is the only difference between the two actions.
                    // Both wrap the same onPlatformChange.
                    kuwoSlot = PlatformSelectAction(onPlatformChange, 0)
                    composerImpl.g0(kuwoSlot)
                }
                val onKuwoClick = kuwoSlot as Function0<Any?>
                composerImpl.q(false)
                // Each button receives 6 as its changed, so the 0x6 bits of PlatformButton's flags
                // are already set before its own checks.
                PlatformButton(
                    "\u9177\u6211\u97f3\u4e50", kuwoSelected, onKuwoClick, f1_2.a(modifierCompanion, 1.0f),
                    composerImpl, 6
                )
                val neteaseSelected = selectedPlatform.equals("wy")
                composerImpl.W(1503716450)
                val neteaseCallbackChanged = callbackFlags == 32
                var neteaseSlot = composerImpl.M()
                if (neteaseCallbackChanged || neteaseSlot === empty) {
                    neteaseSlot = PlatformSelectAction(onPlatformChange, 1)
                    composerImpl.g0(neteaseSlot)
                }
                val onNeteaseClick = neteaseSlot as Function0<Any?>
                composerImpl.q(false)
                PlatformButton(
                    "\u7f51\u6613\u4e91\u97f3\u4e50", neteaseSelected, onNeteaseClick,
                    f1_2.a(modifierCompanion, 1.0f), composerImpl, 6
                )
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = ComposableRestart(changed, 7, selectedPlatform, onPlatformChange)
            }
        }

        /**
         * ClickAction(onClick, 24) is stored in a slot and rebuilt only when the onClick bits read
         * 32. It is passed as the click handler to androidx.compose.foundation.a_2.e on the
         * full-width card modifier, with k0.f_2.a(12f), p1_2.j(2f, 62) and a
         * RankingCategoryContent body.
         */
        @JvmStatic
        fun RankingCategoryCard(category: RankingCategory, onClick: Function0<Any?>, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(-133895044)
            val flags = (if (composerImpl.f(category)) 4 else 2) or changed or (if (composerImpl.h(onClick)) 32 else 16)
            // Masked with 0x13 against 18, the unchanged values of the two checks are enough to
            // skip when D() is true.
            if ((flags and 0x13) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val cardModifier = androidx.compose.foundation.layout.d_2.e(n_2.a, 1.0f)
                composerImpl.W(-1310138369)
                val onClickChanged = (flags and 0x70) == 32
                var clickSlot = composerImpl.M()
                if (onClickChanged || clickSlot === l_2.a) {
                    clickSlot = ClickAction(onClick, 24)
                    composerImpl.g0(clickSlot)
                }
                val clickAction = clickSlot as Function0<Any?>
                composerImpl.q(false)
                p1_2.c(
                    androidx.compose.foundation.a_2.e(cardModifier, false, null, clickAction, 7), k0.f_2.a(12f),
                    null, p1_2.j(2f, 62),
                    e1.c_2.b(1725410122, RankingCategoryContent(category, 1), composerImpl), composerImpl,
                    196608, 20
                )
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = RankingCategoryRestart(category, onClick, changed, 1)
            }
        }

        /**
         * Uses a StatusManager from getInstance(context), stored once in a slot. It turns status
         * and isLoading into State values with w0.d_2.w and passes their current values to
         * r0.g_2.d, together with a PanelContent body built from context, both texts and onClick.
         */
        @JvmStatic
        fun StatusPanel(
            primaryText: String,
            secondaryText: String,
            onClick: Function0<Any?>,
            onSelect: Function1<Any?, Any?>,
            onClose: Function0<Any?>,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(12794320)
            val closeAction: Function0<Any?>
            // Only the two texts are checked. As in ColorPickerDialog, 146 needs bit 128 from
            // changed on top of the 2 + 16 from their else values.
            if (((changed or (if (composerImpl.f(primaryText)) 4 else 2) or
                        (if (composerImpl.f(secondaryText)) 32 else 16)) and 0x93) == 146 && composerImpl.D()
            ) {
                composerImpl.R()
                closeAction = onClose
            } else {
                val empty: q0 = l_2.a
                composerImpl.W(-1381360497)
                var actionSlot = composerImpl.M()
                if (actionSlot === empty) {
                    actionSlot = EmptyAction(0)
                    composerImpl.g0(actionSlot)
                }
                closeAction = actionSlot as Function0<Any?>
                composerImpl.q(false)
                val context = composerImpl.k(LocalContext) as Context
                composerImpl.W(-1381357775)
                var managerSlot = composerImpl.M()
                if (managerSlot === empty) {
                    managerSlot = StatusManager.getInstance(context)
                    composerImpl.g0(managerSlot)
                }
                val manager = managerSlot as StatusManager
                composerImpl.q(false)
                val statusState: State<Any?> = w0.d_2.w(manager.status, composerImpl)
                val loadingState: State<Any?> = w0.d_2.w(manager.isLoading, composerImpl)
                // Both values are cast to nullable types, so a null status or loading value passes
                // through to r0.g_2.d instead of failing the cast.
                r0.g_2.d(
                    statusState.value as Status?, loadingState.value as Boolean?, false,
                    e1.c_2.b(2110895931, PanelContent(context, primaryText, secondaryText, onClick, 4), composerImpl),
                    composerImpl, 3072, 4
                )
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = StatusPanelRestart(primaryText, secondaryText, onClick, onSelect, closeAction, changed)
            }
        }

        /**
         * Builds a full-width row on a background of colour field a. The row holds a back button
         * from p1_2.e with ButtonContents.back, an 8f gap, and the title in x_2.d at size 18 with
         * weight u2.k.f, which takes the remaining width through f1_2.a.
         */
        @JvmStatic
        fun TitleBar(title: String, onBackClick: Function0<Any?>, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(-1939726418)
            val flags = changed or (if (composerImpl.f(title)) 4 else 2) or (if (composerImpl.h(onBackClick)) 32 else 16)
            if ((flags and 0x13) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val barModifier = androidx.compose.foundation.layout.a_2.j(
                    d0.c_2.g(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                            (composerImpl.k(o0_2.a) as m0_2).a, s0_2.a
                        )
                    ), 16f, 12f
                )
                val centerVertically: Alignment.Vertical = i1.b_2.k
                val rowPolicy: MeasurePolicy = c1_2.a(d0.k.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.m()
                val rowMaterialized = i1.a_2.c(barModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(rowPolicy, i_2.e, composerImpl)
                w0.d_2.U(rowLocals, i_2.d, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                w0.d_2.U(rowMaterialized, i_2.c, composerImpl)
                // (flags shr 3) and 0xe moves onBackClick's bits from 0x70 to 0xe, since it is the
                // first argument of p1_2.e. For example, 32 becomes 4.
                p1_2.e(
                    onBackClick, null, false, null, ButtonContents.back, composerImpl,
                    ((flags shr 3) and 0xe) or 0x30000, 30
                )
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 8f), composerImpl)
                val textColor = x_2.d
                val fontSize = android.support.v4.media.session.h_2.M(18)
                val fontWeight: androidx.compose.ui.text.font.FontWeight = u2.k.f
                // (flags and 0xe) forwards title's bits unchanged, because title is also the first
                // argument of j6_2.b.
                j6_2.b(
                    title, f1_2.a(modifierCompanion, 1.0f), textColor, fontSize, fontWeight, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, (flags and 0xe) or 0x30d80, 0, 131024
                )
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = TitleBarRestart(title, onBackClick, changed, 1)
            }
        }

        /**
         * Builds a full-width row: the icon in colour field a, a 16f gap, and a weighted column
         * with the title in style j and the description in style k at the 0.6f variant of field q.
         * The trailing content follows, invoked with the composer and 6.
         */
        @JvmStatic
        fun SettingRow(
            title: String,
            description: String,
            icon: ImageVector,
            trailing: e1.b_2,
            composer: w0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.Y(1169701694)
            // description is checked only when changed leaves its 0x30 group empty, and icon is
            // always checked. title and trailing are never checked, so 1170 (2 + 16 + 128 + 1024)
            // needs bits 2 and 1024 from changed.
            val flags = (if ((changed and 0x30) == 0) changed or (if (composerImpl.f(description)) 32 else 16) else changed) or
                    (if (composerImpl.f(icon)) 256 else 128)
            if ((flags and 0x493) == 1170 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val fullWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val spacing = 16f
                val rowModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, spacing, 12f)
                val centerVertically: Alignment.Vertical = i1.b_2.k
                val rowPolicy: MeasurePolicy = c1_2.a(d0.k.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.m()
                val rowMaterialized = i1.a_2.c(rowModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = i_2.e
                w0.d_2.U(rowPolicy, setMeasurePolicy, composerImpl)
                val setLocals: (Any?, Any?) -> Unit = i_2.d
                w0.d_2.U(rowLocals, setLocals, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = i_2.c
                w0.d_2.U(rowMaterialized, setModifier, composerImpl)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                // (flags shr 6) and 0xe moves icon's 0x180 bits to the first-argument position.
                // For example, 256 becomes 4.
                t0.h1_2.a(
                    icon, null, null, (composerImpl.k(colorSchemeLocal) as m0_2).a, composerImpl,
                    ((flags shr 6) and 0xe) or 0x30, 4
                )
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, spacing), composerImpl)
                val columnModifier = f1_2.a(modifierCompanion, 1.0f)
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnMaterialized = i1.a_2.c(columnModifier, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(columnLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composerImpl)
                val typographyLocal: ProvidableCompositionLocal<*> = r6_2.a
                j6_2.b(
                    title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as q6_2).j, composerImpl, flags and 0xe, 0, 65534
                )
                val descriptionStyle: TextStyle = (composerImpl.k(typographyLocal) as q6_2).k
                // (flags shr 3) and 0xe brings description's 0x30 bits down into the
                // first-argument group. For example, 32 becomes 4.
                j6_2.b(
                    description, null, x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.6f), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, descriptionStyle, composerImpl, (flags shr 3) and 0xe, 0, 65530
                )
                // This q(true) pairs with the column's a0(), and the one after trailing.invoke
                // pairs with the row's. trailing is therefore emitted into the row beside the
                // texts.
                composerImpl.q(true)
                trailing.invoke(composerImpl, 6)
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = SettingRowRestart(title, description, icon, trailing, changed)
            }
        }

        /**
         * Builds a full-width column: the title in style field h and colour field a with 8f
         * padding through a_2.m, then a full-width p1_2.c that takes field c of the g4_2 value
         * from h4_2.a and wraps content in SectionContent(content, 1).
         */
        @JvmStatic
        fun SettingsSection(title: String, content: e1.b_2, composer: w0.m_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(481010473)
            // Neither parameter is checked on its own, so skipping depends only on changed masked
            // with 0x13 equalling 18.
            if ((changed and 0x13) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifierCompanion = n_2.a
                val columnModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnMaterialized = i1.a_2.c(columnModifier, composerImpl)
                val constructor: () -> Any? = i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, i_2.e, composerImpl)
                w0.d_2.U(columnLocals, i_2.d, composerImpl)
                val setKeyHash: (Any?, Any?) -> Unit = i_2.f
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, i_2.c, composerImpl)
                val titleStyle: TextStyle = (composerImpl.k(r6_2.a) as q6_2).h
                val titleColor = (composerImpl.k(o0_2.a) as m0_2).a
                val padding = 8f
                j6_2.b(
                    title,
                    androidx.compose.foundation.layout.a_2.m(modifierCompanion, padding, 0.0f, 0.0f, padding, 6),
                    titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, (changed and 0xe) or 48, 0, 65528
                )
                p1_2.c(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                    (composerImpl.k(h4_2.a) as g4_2).c, null, null,
                    e1.c_2.b(564097089, SectionContent(content, 1), composerImpl), composerImpl, 196614, 28
                )
                composerImpl.q(true)
            }
            val scope: l1_2? = composerImpl.u()
            if (scope != null) {
                scope.d = ComposableRestart(changed, 3, title, content)
            }
        }

        /**
         * Converts an OnlineSong to a LocalSong. The song gets a hashed id, a duration parsed from
         * durationRaw, a path and an art Uri both built from rid, and an OnlineMetadata holding
         * pic and lyrics. The 0L and the fixed label passed to LocalSong are the same for every
         * song.
         */
        @JvmStatic
        fun toLocalSong(song: OnlineSong): LocalSong {
            // The id is the 32-bit hashCode of rid widened to Long. For example, rid "1" gives 49.
            // Two different rid values can share a hash and so share a songId.
            val songId = song.rid.hashCode().toLong()
            val title = song.name
            val artist = song.artist
            // Only album gets a fallback: a null album becomes an empty string, while title and
            // artist pass through unchanged.
            val album = song.album ?: ""

            // 解析时长
            var durationRaw = song.durationRaw
            var duration = 0L
            if (durationRaw != null) {
                try {
                    // A null or blank durationRaw leaves duration at 0.
                    if (!durationRaw.isBlank()) {
                        if (durationRaw.contains(":")) {
                            // 格式: "3:45" 或 "03:45"
                            val parts = durationRaw.split(":")
                            // Only the first two colon parts are used. "3:45" gives 225000,
                            // "1:02:03" reads as 1 minute 2 seconds and gives 62000, and a
                            // non-numeric part counts as 0.
                            if (parts.size >= 2) {
                                val minutes = parts[0].toLongOrNull() ?: 0L
                                val seconds = parts[1].toLongOrNull() ?: 0L
                                duration = (minutes * 60 + seconds) * 1000
                            }
                        } else if (!durationRaw.contains("\u5206")) {
                            // 格式: 纯数字，原样使用
                            duration = durationRaw.toLongOrNull() ?: 0L
                        } else {
                            // 格式: "3分45秒" 或 "3分"
                            val minutesStr = durationRaw.substringBefore("\u5206")
                            // minutesStr is the text before the first marker, and secondsStr is
                            // the text between that marker and the second one. A 3, the marker, 45
                            // and the second marker gives 225000. When nothing follows the first
                            // marker, seconds parses as 0 and the result is 180000.
                            val secondsStr = durationRaw.substringAfter("\u5206").substringBefore("\u79d2")
                            val minutes = minutesStr.toLongOrNull() ?: 0L
                            val seconds = secondsStr.toLongOrNull() ?: 0L
                            duration = (minutes * 60 + seconds) * 1000
                        }
                    }
                } catch (e: Exception) {
                    // toLongOrNull does not throw on bad text, so this catch only handles other
                    // failures. duration keeps whatever value it already had, and the message is
                    // built into durationRaw before logging.
                    durationRaw = "Duration parse error: " + durationRaw
                    Log.e("RankingScreen", durationRaw, e)
                }
            }

            val path = "online://${song.rid}" // 在线歌曲路径标记

            val albumArtUri = Uri.parse("temp://online/" + song.rid)

            val metadata = OnlineMetadata(song.pic, song.lyrics)

            return LocalSong(
                songId, title, artist, album, duration, path, 0L, "\u5728\u7ebf", albumArtUri, metadata
            )
        }

        // Compares a slice of the array with the list element by element.
        @JvmStatic
        fun regionMatches(elements: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // Unequal lengths return false before any element is read. Comparison uses ==, so each
            // element's equals decides and null matches null. For example, [a, b, c] with offset 1
            // and length 2 matches [b, c]. offset + length must stay within elements or the
            // indexing throws.
            if (length == other.size) {
                for (i in 0 until length) {
                    if (elements[offset + i] != other[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun arrayToString(elements: Array<Any?>, offset: Int, length: Int, owner: AbstractMutableList<*>): String {
            // length * 3 + 2 is only a starting capacity, and the builder grows as needed. With
            // length 0 the result is "[]".
            val stringBuilder = StringBuilder(length * 3 + 2)
            stringBuilder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    stringBuilder.append(", ")
                }
                val o = elements[offset + i]
                // An element identical to owner prints as the marker text instead of calling
                // owner's own toString, which would recurse back into this formatting.
                if (o === owner) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(o)
                }
            }
            return stringBuilder.append("]").toString()
        }

        // Marks the builder read-only; an empty builder yields the shared empty instance.
        @JvmStatic
        fun build(builder: z7.b_2): z7.b_2 {
            // builder.f() runs first and c is set to true even when the builder turns out empty.
            // An empty builder is therefore left in that state while callers receive z7.b_2.d
            // instead of it.
            builder.f()
            builder.c = true
            if (builder.b > 0) {
                return builder
            }
            return z7.b_2.d
        }

        @JvmStatic
        fun createFontResolver(context: Context): u2.e_2 {
            val loader = q4.c_2(12)
            context.applicationContext
            // On API 31 and above, the value from u2.l_2.a.a(context) goes into the interceptor.
            // Below that, 0 is passed. The loader q4.c_2(12) and the interceptor together form the
            // returned u2.e_2.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) u2.l_2.a.a(context) else 0
            val interceptor = u2.a_2(weightAdjustment)
            return u2.e_2(loader, interceptor)
        }

        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            val f1 = layout.getLineLeft(line);
            val i1 = layout.getEllipsisCount(line);
            // Returns 0 unless the line is ellipsized, runs left to right (direction 1 is
            // Layout.DIR_LEFT_TO_RIGHT) and starts at a negative left edge.
            if ((i1 <= 0) || (layout.getParagraphDirection(line) != 1) || (f1 >= 0.0f)) {
                return 0.0f;
            }
            val i2 = layout.getLineStart(line);
            // f2 is the width from the line's left edge to where the ellipsis starts, and f3 adds
            // the measured ellipsis glyph. For example, with f1 = -20, the ellipsis at x 80 and an
            // ellipsis 10 wide, f2 = 100 and f3 = 110.
            val f2 = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + i2) - f1;
            val f3 = f2 + paint.measureText("\u2026");
            // With a layout width of 100 and the numbers above, a centred line splits the
            // leftover: 20 + (100 - 110) / 2 = 15. Other alignments use the whole leftover: 20 +
            // (100 - 110) = 10.
            return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                Math.abs(f1) + (layout.getWidth() - f3) / 2.0f;
            } else {
                Math.abs(f1) + (layout.getWidth() - f3);
            }
        }

        @JvmStatic
        fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            val i1 = layout.getEllipsisCount(line);
            // This is the right-to-left counterpart. It needs an ellipsis, direction -1
            // (Layout.DIR_RIGHT_TO_LEFT) and a right edge beyond the layout width, and otherwise
            // returns 0.
            if ((i1 <= 0) || (layout.getParagraphDirection(line) != -1) ||
                (layout.getWidth() >= layout.getLineRight(line))) {
                return 0.0f;
            }
            val i2 = layout.getLineStart(line);
            val f1 = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + i2);
            // f2 runs from the ellipsis position to the line's right edge. For example, with width
            // 100, lineRight 120, the ellipsis at 40 and an ellipsis 10 wide, f2 = 80 and f3 = 90.
            val f2 = layout.getLineRight(line) - f1;
            val f3 = f2 + paint.measureText("\u2026");
            // With those numbers, a centred line gives 100 - 120 - (100 - 90) / 2 = -25, and any
            // other alignment gives 100 - 120 - (100 - 90) = -30.
            return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - f3) / 2.0f;
            } else {
                layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - f3);
            }
        }

        /** A titled section around lowered content (MultiCaseLambda kind 3): the settings section. */
        @JvmStatic
        fun SectionHeader(title: String, content: e1.b_2, composer: w0.m_2, changed: Int) =
            SettingsSection(title, content, composer, changed)
        /**
         * A text input dialog for lowered callers (DispatchAction mode 2): the text, an error line
         * under the field, 取消 (onDismiss) and 确定 (onConfirm); typing goes to onTextChange.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun InputDialog(text: String, errorMessage: String?, onDismiss: () -> Unit, onTextChange: (String) -> Unit, onConfirm: () -> Unit) =
            app.music.ui.TextInputDialog(text, errorMessage, onDismiss, onTextChange, onConfirm)
        /** IconTitleRow is the lowered callers' name of [SettingRow] (icon, title, summary, trailing content). */
        @JvmStatic
        fun IconTitleRow(title: String, description: String, icon: ImageVector, trailing: e1.b_2, composer: w0.m_2, changed: Int) =
            SettingRow(title, description, icon, trailing, composer, changed)
        /** VinylAlbumCoverLambda's name for [VinylRecord] (same arguments). */
        @JvmStatic
        fun VinylAlbumCover(bitmap: Bitmap?, isPlaying: Boolean, modifier: Modifier, size: Float, composer: w0.m_2, changed: Int) =
            VinylRecord(bitmap, isPlaying, modifier, size, composer, changed)
        /** The loading view under the name LambdaDispatch (kind 5) calls: [LoadingState]. */
        @JvmStatic
        fun LoadingContent(composer: androidx.compose.runtime.Composer, changed: Int) =
            LoadingState(w0.p_2.wrap(composer), changed)
    }
}
