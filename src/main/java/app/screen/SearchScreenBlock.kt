/*
 * Draws one of several screen fragments, chosen by `kind`, with `captured` and `extra` cast to
 * whatever that branch expects, so a pairing of kind and values that doesn't match throws
 * ClassCastException at the first cast. Each branch first runs the same skip test on `changed`,
 * then drives the composer directly, reusing callbacks and objects read back from its slots unless
 * a key check reports a change or the slot still holds the `empty` marker. Every W(...) call is
 * closed by a later q(false), and every a0() that opens a layout by a q(true), so adding or moving
 * a step must keep these pairs matched. The `else` branch is the full search screen: it obtains a
 * SearchViewModel from the current ViewModelStoreOwner, reads its properties through state
 * objects, keeps dialog visibility and text in slot-held state, and switches its body between
 * loading, history, empty and result views. Every path returns Unit.
 */
package app.screen

import android.content.Context
import app.common.CommonActions
import app.components.ScreenComponents
import app.core.ControllerFactory
import app.dialog.DialogContent
import app.music.PlaybackController
import app.player2.SearchViewModel
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.ui.CallbackActions
import app.ui.ClickActions
import app.ui.DialogButtonLabels
import app.ui.DialogSlots
import app.ui.DismissActions
import app.ui.FeedbackButtonLabels
import app.ui.ListContentBuilder
import app.ui.OptionItem
import app.ui.SearchActions
import app.ui.SearchEffect
import app.ui.SearchInputCallbacks
import app.ui.SearchScreenParts
import app.ui.SettingsButtonLabels
import app.ui.StateActions
import app.ui.TabLabel
import app.ui.ViewModelFactories
import com.daldafen.emo.MainActivity
import com.daldafen.emo.data.model.ModelCallbacks
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SearchPlatform
import app.layout.c1_2
import p1.s0_2
import app.ui.layout.j6_2
import app.ui.layout.m0_2
import app.ui.layout.o0_2
import app.ui.layout.p1_2
import app.ui.layout.u5_2
import w0.q0

import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.MutableIntState
/**
 * Composable content blocks of the player and search screens; [kind] selects the block,
 * [captured] and [extra] are the values it closes over.
 */
class SearchScreenBlock(val captured: Any?, val extra: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    companion object {
        /**
         * JvmStatic exposes setBooleanState as a static method of SearchScreenBlock as well as
         * through the companion; because of the `in Boolean` bound, a MutableState<Any?> or
         * MutableState<Boolean> can both be passed in.
         */
        @JvmStatic
        fun setBooleanState(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) {
            state.value = value
        }
    }

    /**
     * Casts to function types and to generic MutableState are unchecked in their type arguments,
     * so a lambda or state whose parameter or value types are wrong passes the cast and fails only
     * when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Base modifier value shared by all layout and sizing calls below; it is read once per
        // call of invoke.
        val modifierCompanion = i1.n_2.a
        // Marker compared by identity (===) with each value read back through M(). A match means
        // the slot has nothing stored yet, so the branch builds a fresh value and stores it with
        // g0.
        val empty: q0 = w0.l_2.a
        // Kinds 0 to 11 have their own branches; any other Int, negative or larger, falls into the
        // search-screen branch under `else`.
        when (kind) {
            0 -> {
                val composerRef = composer as w0.m_2
                // Same skip test in every branch. With changed = 6, 6 and 3 = 2, so D() is
                // consulted, and if it returns true R() runs and the block returns without
                // emitting anything. With changed = 1 or 3 the test fails and the branch always
                // renders.
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 0: `captured` must be a PlayerViewModel and `extra` a MainActivity.
                val playerViewModel = captured as PlayerViewModel
                // Both view model properties go through w0.d_2.w, and the `value` of each result
                // is read further down as PlayerUiState and Boolean.
                val uiStateState = w0.d_2.w(playerViewModel.uiState, composerRef)
                val readyState = w0.d_2.w(playerViewModel.isReady, composerRef)
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(-1506867225)
                val activity = extra as MainActivity
                // Non-short-circuit `or` calls h() for both the activity and the view model on
                // every pass, whatever the first call returns.
                val effectKeysChanged = composerImpl.h(activity) or composerImpl.h(playerViewModel)
                var effectSlot = composerImpl.M()
                if (effectKeysChanged || effectSlot === empty) {
                    // Rebuilt whenever either key reports a change, so the stored callback never
                    // keeps an older activity or view model pair.
                    effectSlot = ModelCallbacks(playerViewModel, activity, 1)
                    composerImpl.g0(effectSlot)
                }
                val effect = effectSlot as (Any?) -> Any?
                composerImpl.q(false)
                // The cached callback is handed to w0.d_2.e with Unit as its key argument.
                w0.d_2.e(Unit, effect, composerImpl)
                composerImpl.W(-1506845461)
                var controllerSlot = composerImpl.M()
                // This slot has no key check, so the controller is created once from the first
                // activity seen and is kept even if `extra` later holds a different MainActivity.
                if (controllerSlot === empty) {
                    controllerSlot = ControllerFactory.create(activity)
                    composerImpl.g0(controllerSlot)
                }
                val controller = controllerSlot as PlaybackController
                composerImpl.q(false)
                val uiState = uiStateState.value as PlayerUiState
                val isReady = readyState.value as Boolean
                // The controller goes into PlayerScreenContent, which e1.c_2.b wraps under a fixed
                // key. playerScreen receives that wrapper together with the current ui state, the
                // readiness flag and the activity's screen state.
                ScreenComponents.playerScreen(
                    uiState,
                    isReady,
                    activity.screenState(),
                    e1.c_2.b(-458326590, PlayerScreenContent(controller, 0), composerImpl),
                    composerImpl,
                    3072,
                    0
                )
            }
            // Kind 1: a column with a prompt text and two full-width buttons. `captured` and
            // `extra` are the click handlers of the first and the second button.
            1 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Column measure policy built from d0.k.c and i1.b_2.m. Kind 4 and the search
                // screen's outer column use the same d0.k.c arrangement.
                val measurePolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composerRef, 0)
                val composerImpl = composerRef as w0.p_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i1.a_2.c(modifierCompanion, composerRef)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                // When O is true, a node is created from nodeFactory through l(); otherwise j0()
                // is called instead. Every layout in this file opens with this same sequence.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(measurePolicy, g2.i_2.e, composerRef)
                w0.d_2.U(localMap, g2.i_2.d, composerRef)
                val setCompoundKey = g2.i_2.f
                // The compound key is written only when O is true or the slot value differs from
                // `compoundKey`, so an unchanged key is not applied again on recomposition.
                if (composerImpl.O || composerImpl.M() != compoundKey) {
                    w.a_2.i(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                w0.d_2.U(materialized, g2.i_2.c, composerRef)
                // Prompt text with every styling argument left at its default; the trailing masks
                // tell the callee which arguments were passed.
                j6_2.b("请选择您想要反馈问题的方式：", null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerRef, 6, 0, 131070)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16), composerRef)
                val firstModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val firstLabel = FeedbackButtonLabels.primary
                // p1_2.b and p1_2.g each take their handler first, a modifier from d_2.e with
                // 1.0f, and a label from FeedbackButtonLabels. The two calls differ in the callee
                // and in the length of the argument list.
                p1_2.b(captured as () -> Any?, firstModifier, false, null, null, null, null, null, firstLabel, composerRef, 805306416, 508)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 8), composerRef)
                val secondModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val secondLabel = FeedbackButtonLabels.secondary
                p1_2.g(extra as () -> Any?, secondModifier, false, null, null, null, null, secondLabel, composerRef, 805306416, 508)
                // Closes the layout that a0() opened above; the two calls must stay paired.
                composerImpl.q(true)
            }
            // Kind 2: `captured` is a list of String labels and `extra` a MutableIntState holding
            // the selected index. One tab item is emitted for each label, in list order.
            2 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                (captured as List<*>).forEachIndexed { index, item ->
                    val label = item as String
                    val selectedIndex = extra as MutableIntState
                    // With labels [A, B, C] and intValue 1, only B is marked selected; an intValue
                    // outside 0..2 selects none, and an empty list emits nothing.
                    val isSelected = (selectedIndex as MutableIntState).intValue == index
                    val composerImpl = composerRef as w0.p_2
                    composerImpl.W(-2068259359)
                    // Keyed on the index alone. The click action also holds selectedIndex, so the
                    // same MutableIntState instance must stay in `extra`, or the cached actions
                    // keep writing to the old one.
                    val indexChanged = composerImpl.d(index)
                    var onClickSlot = composerImpl.M()
                    if (indexChanged || onClickSlot === empty) {
                        onClickSlot = TabClickAction(index, selectedIndex, 1)
                        composerImpl.g0(onClickSlot)
                    }
                    val onClick = onClickSlot as () -> Any?
                    composerImpl.q(false)
                    // The label is wrapped under a fixed key, and the wrapped content becomes the
                    // tab's text slot.
                    val text = e1.c_2.b(-73270271, TabLabel(label, 0), composerImpl)
                    val colorSchemeLocal = o0_2.a
                    // Both colors come from the color-scheme local: field a directly, and field q
                    // passed through p1.x_2.b with 0.6f. The selection flag and the cached click
                    // action are passed with them.
                    u5_2.b(24576, (composerImpl.k(colorSchemeLocal) as m0_2).a,
                            p1.x_2.b((composerImpl.k(colorSchemeLocal) as m0_2).q, 0.6f), text, null, onClick,
                            composerImpl, isSelected, false)
                }
            }
            3 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 3: `captured` is a nullable SearchPlatform and `extra` an OnlineSong. The
                // name falls back from the platform's displayName to the song's platform field,
                // and then to a fixed placeholder when both are null.
                val platform = captured as SearchPlatform?
                val displayName = platform?.displayName ?: (extra as OnlineSong).platform ?: "未知"
                val fontSize = android.support.v4.media.session.h_2.M(10)
                // The platform's color is boxed; `platform?.color` passes null when there is no
                // platform.
                val platformColor: p1.x_2? = p1.x_2.box(platform?.color)
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(1503024529)
                // When platformColor is null, the theme's field s gives the text color; otherwise
                // the boxed color's field a is used.
                val textColor = if (platformColor == null) (composerImpl.k(o0_2.a) as m0_2).s else platformColor.a
                composerImpl.q(false)
                // Small label with the 4 and 2 padding wrapper and the size from M(10).
                j6_2.b(displayName, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 4, 2), textColor, fontSize,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056)
            }
            4 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 4: a full-width column centered horizontally. `captured` is the title and
                // `extra` the subtitle, and both must be Strings.
                val centerHorizontally = i1.b_2.n
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                val measurePolicy = d0.y_2.a(d0.k.c, centerHorizontally, composerRef, 48)
                val composerImpl = composerRef as w0.p_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i1.a_2.c(fillWidth, composerRef)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(measurePolicy, g2.i_2.e, composerRef)
                w0.d_2.U(localMap, g2.i_2.d, composerRef)
                val setCompoundKey = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != compoundKey) {
                    w.a_2.i(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                w0.d_2.U(materialized, g2.i_2.c, composerRef)
                val titleColor = p1.x_2.d
                val titleSize = android.support.v4.media.session.h_2.M(16)
                val titleWeight = u2.k.d
                // Title drawn in p1.x_2.d, with size M(16) and weight u2.k.d.
                j6_2.b(captured as String, null, titleColor, titleSize, titleWeight, 0L, null, 0L, 2, false, 1, 0, null,
                        composerRef, 200064, 3120, 120786)
                // The subtitle reuses the title color through p1.x_2.b with 0.7f, and its size is
                // M(12), smaller than the title's M(16).
                val subtitleColor = p1.x_2.b(titleColor, 0.7f)
                val subtitleSize = android.support.v4.media.session.h_2.M(12)
                j6_2.b(extra as String, null, subtitleColor, subtitleSize, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composerRef, 3456, 3120, 120818)
                composerImpl.q(true)
            }
            5 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(730152606)
                // `captured` must be `(Any?) -> Any?` and `extra` an MutableState<Any?> whose value is a Set.
                val onConfirm = captured as (Any?) -> Any?
                val callbackChanged = composerImpl.f(onConfirm)
                var onClickSlot = composerImpl.M()
                val selection = extra as androidx.compose.runtime.MutableState<*>
                // Keyed only on the callback, so the MutableState<Any?> in `extra` must stay the same instance
                // for as long as this block is in use, or the cached action keeps the old one.
                if (callbackChanged || onClickSlot === empty) {
                    // ScreenActions receives both the callback and the selection state.
                    onClickSlot = ScreenActions(onConfirm, selection, 6)
                    composerImpl.g0(onClickSlot)
                }
                val onClick = onClickSlot as () -> Any?
                composerImpl.q(false)
                // The button is enabled only while the Set in `selection` is non-empty, so an
                // empty selection disables confirm. The button's content receives the same
                // selection state through DialogContent.
                p1_2.h(onClick, null, !(selection.value as Set<*>).isEmpty(), null, null, null,
                        e1.c_2.b(-922193048, DialogContent(5, selection), composerImpl), composerImpl, 805306368, 506)
            }
            6 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 6: a row centered vertically for one option. `captured` is the currently
                // chosen option and `extra` the option this row shows.
                val centerVertically = i1.b_2.k
                val measurePolicy = c1_2.a(d0.k.a, centerVertically, composerRef, 48)
                val composerImpl = composerRef as w0.p_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i1.a_2.c(modifierCompanion, composerRef)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(measurePolicy, g2.i_2.e, composerRef)
                w0.d_2.U(localMap, g2.i_2.d, composerRef)
                val setCompoundKey = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != compoundKey) {
                    w.a_2.i(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                w0.d_2.U(materialized, g2.i_2.c, composerRef)
                val currentOption = captured as OptionItem
                val option = extra as OptionItem
                // Identity comparison (===), not equals, so two equal but distinct OptionItem
                // instances count as not chosen and no check icon is drawn.
                if (currentOption === option) {
                    composerImpl.W(656429222)
                    // Check icon with size value 20, followed by a spacer value of 8.
                    val checkIcon = k9.l_2.E()
                    val colorSchemeLocal = o0_2.a
                    val iconColor = ((composerRef as w0.p_2).k(colorSchemeLocal) as m0_2).a
                    t0.h1_2.a(checkIcon, "选中", androidx.compose.foundation.layout.d_2.l(modifierCompanion, 20), iconColor, composerRef, 432, 0)
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 8), composerRef)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(656831199)
                    // 28 equals the 20 plus 8 used in the chosen case, so labels of chosen and
                    // unchosen rows start at the same offset. Change the two together.
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 28), composerRef)
                    composerImpl.q(false)
                }
                // The label always comes from `option`, the row's own item, whether or not it is
                // the chosen one.
                j6_2.b(option.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerRef, 0, 0, 131070)
                composerImpl.q(true)
            }
            7 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(1469824976)
                // Kind 7: `captured` is the item list and `extra` the callback for each item.
                val items = captured as List<*>
                // The list is checked with h() and the callback with f(), and a change in either
                // rebuilds the ListContentBuilder.
                val listChanged = composerImpl.h(items)
                val onItem = extra as (Any?) -> Any?
                val keysChanged = listChanged or composerImpl.f(onItem)
                var contentSlot = composerImpl.M()
                if (keysChanged || contentSlot === empty) {
                    contentSlot = ListContentBuilder(0, items, onItem)
                    composerImpl.g0(contentSlot)
                }
                val content = contentSlot as (Any?) -> Any?
                composerImpl.q(false)
                // The cached content builder is the only argument passed to a.a_2.b besides the
                // composer and the two masks.
                a.a_2.b(null, null, null, null, null, null, false, content, composerImpl, 0, 255)
            }
            8 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 8: a row of two buttons. `captured` supplies the first button's action, and
                // `extra` the state used by the second.
                val measurePolicy = c1_2.a(d0.k.a, i1.b_2.j, composerRef, 0)
                val composerImpl = composerRef as w0.p_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i1.a_2.c(modifierCompanion, composerRef)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(measurePolicy, g2.i_2.e, composerRef)
                w0.d_2.U(localMap, g2.i_2.d, composerRef)
                val setCompoundKey = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != compoundKey) {
                    w.a_2.i(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                w0.d_2.U(materialized, g2.i_2.c, composerRef)
                composerImpl.W(612144256)
                // `captured` must be a UriHandler; the first action is rebuilt whenever it changes.
                val uiService = captured as UriHandler
                val serviceChanged = composerImpl.h(uiService)
                var firstClickSlot = composerImpl.M()
                if (serviceChanged || firstClickSlot === empty) {
                    firstClickSlot = CommonActions(uiService, 9)
                    composerImpl.g0(firstClickSlot)
                }
                val onFirstClick = firstClickSlot as () -> Any?
                composerImpl.q(false)
                // First button, labelled DialogButtonLabels.actionLabel, runs the action built
                // from the UriHandler.
                p1_2.h(onFirstClick, null, false, null, null, null, DialogButtonLabels.actionLabel, composerRef, 805306368, 510)
                composerImpl.W(612149407)
                var secondClickSlot = composerImpl.M()
                // This slot has no key: the action is built once with the MutableState<Any?> in `extra` at that
                // time, and a later different `extra` is ignored.
                if (secondClickSlot === empty) {
                    secondClickSlot = StateActions(25, extra as androidx.compose.runtime.MutableState<*>)
                    composerImpl.g0(secondClickSlot)
                }
                val onSecondClick = secondClickSlot as () -> Any?
                composerImpl.q(false)
                // Second button, labelled DialogButtonLabels.closeLabel, runs the StateActions
                // built once from `extra`.
                p1_2.h(onSecondClick, null, false, null, null, null, DialogButtonLabels.closeLabel, composerRef, 805306374, 510)
                composerImpl.q(true)
            }
            9 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(-1335791196)
                // Kind 9: a single button whose action is built from the Context and the state in
                // `extra`.
                val context = captured as Context
                val contextChanged = composerImpl.h(context)
                var onClickSlot = composerImpl.M()
                // Keyed on `captured` only; the MutableState<Any?> taken from `extra` is fixed at build time.
                if (contextChanged || onClickSlot === empty) {
                    onClickSlot = ScreenActions(context, extra as androidx.compose.runtime.MutableState<*>, 13)
                    composerImpl.g0(onClickSlot)
                }
                val onClick = onClickSlot as () -> Any?
                composerImpl.q(false)
                // The button label comes from SettingsButtonLabels, and the click runs the cached
                // ScreenActions.
                p1_2.h(onClick, null, false, null, null, null, SettingsButtonLabels.buttonLabel, composerImpl, 805306368, 510)
            }
            10 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 10: emits nothing when the String in `captured` is empty. With one or more
                // characters, a clear icon button with the 24 size modifier appears, and clicking
                // it runs the callback in `extra` through CallbackActions.
                if ((captured as String).length > 0) {
                    val composerImpl = composerRef as w0.p_2
                    composerImpl.W(825478956)
                    val onValueChange = extra as (Any?) -> Any?
                    val callbackChanged = composerImpl.f(onValueChange)
                    var onClickSlot = composerImpl.M()
                    // Keyed only on the callback; the text in `captured` decides whether the
                    // button shows but is not passed to CallbackActions.
                    if (callbackChanged || onClickSlot === empty) {
                        onClickSlot = CallbackActions(onValueChange, 2)
                        composerImpl.g0(onClickSlot)
                    }
                    val onClick = onClickSlot as () -> Any?
                    composerImpl.q(false)
                    p1_2.e(onClick, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24), false, null,
                            SearchScreenParts.clearIcon, composerImpl, 196656, 28)
                }
            }
            11 -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Kind 11: a clickable row. `captured` is its click handler, and `extra` a list
                // whose size appears in the label.
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(-200069400)
                val onClick = captured as () -> Any?
                val callbackChanged = composerImpl.f(onClick)
                var onClickSlot = composerImpl.M()
                if (callbackChanged || onClickSlot === empty) {
                    onClickSlot = ClickActions(onClick, 2)
                    composerImpl.g0(onClickSlot)
                }
                val onRowClick = onClickSlot as () -> Any?
                composerImpl.q(false)
                // The cached click action is attached to the base modifier through a_2.e, and the
                // 12, 0 wrapper from layout.a_2.j is applied around the result.
                val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onRowClick, 7), 12, 0)
                val centerVertically = i1.b_2.k
                val measurePolicy = c1_2.a(d0.k.a, centerVertically, composerImpl, 48)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i1.a_2.c(rowModifier, composerImpl)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(measurePolicy, g2.i_2.e, composerImpl)
                w0.d_2.U(localMap, g2.i_2.d, composerImpl)
                val setCompoundKey = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != compoundKey) {
                    w.a_2.i(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                w0.d_2.U(materialized, g2.i_2.c, composerImpl)
                // Builds and caches the filter-list vector icon on first use.
                var filterIcon = k9.l_2.d
                // k9.l_2.d is a static field, so once it is set here, later calls from any
                // instance skip this block and reuse the same icon.
                if (filterIcon == null) {
                    val builder = v1.d_2("Filled.FilterList", false)
                    val fillType = v1.y_2.a
                    val fill = p1.a1_2(p1.x_2.b)
                    val path = r5.m_2(1)
                    path.k(10.0f, 18.0f)
                    path.h(4.0f)
                    path.p(-2.0f)
                    path.h(-4.0f)
                    path.p(2.0f)
                    path.d()
                    path.k(3.0f, 6.0f)
                    path.p(2.0f)
                    path.h(18.0f)
                    path.i(21.0f, 6.0f)
                    path.i(3.0f, 6.0f)
                    path.d()
                    path.k(6.0f, 13.0f)
                    path.h(12.0f)
                    path.p(-2.0f)
                    path.i(6.0f, 11.0f)
                    path.p(2.0f)
                    path.d()
                    // The path commands and the fill are added to the builder, and the result of
                    // b() is both used and stored in the static field.
                    v1.d_2.a(builder, path.b, fill)
                    filterIcon = builder.b()
                    k9.l_2.d = filterIcon
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 18)
                val colorSchemeLocal = o0_2.a
                // Icon and label both take color field a from the color-scheme local.
                t0.h1_2.a(filterIcon, "选择平台", iconModifier, (composerImpl.k(colorSchemeLocal) as m0_2).a, composerImpl, 432, 0)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifierCompanion, 2), composerImpl)
                // The label is built from the size of the list in `extra` and two fixed text
                // fragments; an empty list shows a count of 0.
                val label = android.support.v4.media.StringBuilders.concat((extra as List<*>).size, "平台(", ")")
                val fontSize = android.support.v4.media.session.h_2.M(14)
                j6_2.b(label, null, (composerImpl.k(colorSchemeLocal) as m0_2).a, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 3072, 0, 131058)
                composerImpl.q(true)
            }
            else -> {
                val composerRef = composer as w0.m_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipComposer = composerRef as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                val composerImpl = composerRef as w0.p_2
                composerImpl.W(-1499742652)
                // Search screen. `captured` must be a Context, used only to build the initializer.
                // `extra` must be a PlaybackController: it is cast when results are shown and
                // again for the effect after the layouts close.
                val context = captured as Context
                val contextChanged = composerImpl.h(context)
                var initializerSlot = composerImpl.M()
                if (contextChanged || initializerSlot === empty) {
                    // The initializer is rebuilt only when the Context reports a change.
                    initializerSlot = ViewModelFactories(context, 3)
                    composerImpl.g0(initializerSlot)
                }
                val initializer = initializerSlot as (Any?) -> Any?
                composerImpl.q(false)
                // Obtains the search view model from the current view model store owner.
                composerImpl.X(419377738)
                // Throws IllegalStateException when no owner is found, so this branch cannot
                // render without a ViewModelStoreOwner in scope.
                val owner: ViewModelStoreOwner = z4.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = SearchViewModel::class
                val factoryBuilder = w.h_2(13)
                factoryBuilder.k(SearchViewModel::class, initializer)
                // The factory from the builder, holding the initializer registered for
                // SearchViewModel, is passed to r0.d_2.E with the owner. It also receives the
                // owner's default creation extras when the owner offers them, and y4.a_2.b
                // otherwise.
                val viewModelInstance: ViewModel = r0.d_2.E(modelClass, owner, factoryBuilder.l(),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else y4.a_2.b, composerImpl)
                composerImpl.q(false)
                val viewModel = viewModelInstance as SearchViewModel
                // Four view model properties go through w0.d_2.w. Their values are read later as a
                // results List, a loading Boolean, a platform List and history.
                val resultsState = w0.d_2.w(viewModel.suggestionsState, composerImpl)
                val loadingState = w0.d_2.w(viewModel.isLoading, composerImpl)
                val platformsState = w0.d_2.w(viewModel.selectedPlatformsState, composerImpl)
                val historyState = w0.d_2.w(viewModel.history, composerImpl)
                composerImpl.W(-1499730582)
                // Dialog visibility is created with false under policy q0.f. Like the text state
                // below, it is stored without a key, so the same instance persists across passes,
                // and SongCallbacks and SearchEffect receive these very objects.
                var dialogVisibleSlot = composerImpl.M()
                val policy = q0.f
                if (dialogVisibleSlot === empty) {
                    dialogVisibleSlot = w0.d_2.N(false, policy)
                    composerImpl.g0(dialogVisibleSlot)
                }
                val dialogVisible = dialogVisibleSlot as androidx.compose.runtime.MutableState<*>
                // k.i receives the composer, false and the next group key, and returns the value
                // that is checked against `empty` for the text slot.
                var dialogTextSlot = kotlin.jvm.internal.k.i(composerImpl, false, -1499728569)
                if (dialogTextSlot === empty) {
                    dialogTextSlot = w0.d_2.N("", policy)
                    composerImpl.g0(dialogTextSlot)
                }
                val dialogText = dialogTextSlot as androidx.compose.runtime.MutableState<*>
                composerImpl.q(false)
                composerImpl.W(-1499726019)
                // The dialog is emitted only while dialogVisible holds true. Its two content slots
                // get visibility and text through DialogSlots 14 and 15, and its title comes from
                // SearchScreenParts.
                if (dialogVisible.value as Boolean) {
                    composerImpl.W(-1499723741)
                    var onDismissSlot = composerImpl.M()
                    // No key: the dismiss action is built once with dialogVisible, which is itself
                    // stored without a key, so the two stay matched.
                    if (onDismissSlot === empty) {
                        onDismissSlot = DismissActions(5, dialogVisible)
                        composerImpl.g0(onDismissSlot)
                    }
                    val onDismiss = onDismissSlot as () -> Any?
                    composerImpl.q(false)
                    p1_2.a(onDismiss, e1.c_2.b(-1598049193, DialogSlots(14, dialogVisible), composerImpl), null, null,
                            SearchScreenParts.dialogTitle, e1.c_2.b(-326102158, DialogSlots(15, dialogText), composerImpl),
                            null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769526, 16284)
                }
                composerImpl.q(false)
                // Outer column: full size from d_2.c(1.0f), with the color-scheme field n and
                // s0_2.a passed to foundation a_2.b.
                val columnModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(1.0f),
                        (composerImpl.k(o0_2.a) as m0_2).n, s0_2.a)
                val columnPolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composerImpl, 0)
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = i1.a_2.c(columnModifier, composerImpl)
                val nodeFactory = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                // The four setter references are kept in locals because the inner box further down
                // reuses them, together with nodeFactory.
                val setMeasurePolicy = g2.i_2.e
                w0.d_2.U(columnPolicy, setMeasurePolicy, composerImpl)
                val setLocalMap = g2.i_2.d
                w0.d_2.U(columnLocals, setLocalMap, composerImpl)
                val setCompoundKey = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != columnKey) {
                    w.a_2.i(columnKey, composerImpl, columnKey, setCompoundKey)
                }
                val setModifier = g2.i_2.c
                w0.d_2.U(columnMaterialized, setModifier, composerImpl)
                // Top bar first, then the search bar, then the box holding the body, all in this
                // outer column.
                ScreenComponents.searchTopBar(composerImpl, 0)
                // The query is read straight from viewModel.query, not through a w0.d_2.w state.
                // The same property's value is read again for the body's history check.
                val queryState = viewModel.query
                val query = queryState.value as String
                composerImpl.W(31795759)
                // Each search-bar callback is keyed only on the view model, so a new
                // SearchViewModel instance rebuilds all five. The same two classes are constructed
                // with different integer arguments.
                val queryChangeKey = composerImpl.h(viewModel)
                var queryChangeSlot = composerImpl.M()
                if (queryChangeKey || queryChangeSlot === empty) {
                    queryChangeSlot = SearchInputCallbacks(viewModel, 0)
                    composerImpl.g0(queryChangeSlot)
                }
                val onQueryChange = queryChangeSlot as (Any?) -> Any?
                composerImpl.q(false)
                val platforms = platformsState.value as List<*>
                composerImpl.W(31799955)
                val searchKey = composerImpl.h(viewModel)
                var searchSlot = composerImpl.M()
                if (searchKey || searchSlot === empty) {
                    searchSlot = SearchActions(viewModel, 1)
                    composerImpl.g0(searchSlot)
                }
                val onSearch = searchSlot as () -> Any?
                composerImpl.q(false)
                // The menu-open flag is also read straight from the view model rather than through
                // a w0.d_2.w state.
                val isExpanded = viewModel.isPlatformMenuOpen.value as Boolean
                composerImpl.W(31805005)
                val selectKey = composerImpl.h(viewModel)
                var selectSlot = composerImpl.M()
                if (selectKey || selectSlot === empty) {
                    selectSlot = SearchInputCallbacks(viewModel, 1)
                    composerImpl.g0(selectSlot)
                }
                val onSelect = selectSlot as (Any?) -> Any?
                composerImpl.q(false)
                composerImpl.W(31807535)
                val toggleKey = composerImpl.h(viewModel)
                var toggleSlot = composerImpl.M()
                if (toggleKey || toggleSlot === empty) {
                    toggleSlot = SearchActions(viewModel, 2)
                    composerImpl.g0(toggleSlot)
                }
                val onToggleExpanded = toggleSlot as () -> Any?
                composerImpl.q(false)
                composerImpl.W(31810094)
                val dismissKey = composerImpl.h(viewModel)
                var dismissSlot = composerImpl.M()
                if (dismissKey || dismissSlot === empty) {
                    dismissSlot = SearchActions(viewModel, 3)
                    composerImpl.g0(dismissSlot)
                }
                val onDismissExpanded = dismissSlot as () -> Any?
                composerImpl.q(false)
                composerImpl.W(31812823)
                val clearKey = composerImpl.h(viewModel)
                var clearSlot = composerImpl.M()
                if (clearKey || clearSlot === empty) {
                    clearSlot = SearchActions(viewModel, 4)
                    composerImpl.g0(clearSlot)
                }
                val onClearAll = clearSlot as () -> Any?
                composerImpl.q(false)
                // The search bar receives the query, the selected platforms, the menu-open flag
                // and the five cached callbacks.
                ScreenComponents.searchBar(query, onQueryChange, platforms, onSearch, isExpanded, onSelect,
                        onToggleExpanded, onDismissExpanded, onClearAll, composerImpl, 0)
                val boxModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                // Inner box policy from i1.b_2.a and false, filling the space given by
                // d_2.c(1.0f).
                val boxPolicy = d0.r_2.e(i1.b_2.a, false)
                val boxKey = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = i1.a_2.c(boxModifier, composerImpl)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(boxPolicy, setMeasurePolicy, composerImpl)
                w0.d_2.U(boxLocals, setLocalMap, composerImpl)
                if (composerImpl.O || composerImpl.M() != boxKey) {
                    w.a_2.i(boxKey, composerImpl, boxKey, setCompoundKey)
                }
                w0.d_2.U(boxMaterialized, setModifier, composerImpl)
                // The order of the checks decides the body: loading comes first; otherwise, when
                // s8.i_2.p0 is true for the query, the history list is shown; otherwise an empty
                // results list shows emptyResults; otherwise the results. With loading false and
                // p0 false, an empty results list shows emptyResults even when history has
                // entries.
                if (loadingState.value as Boolean) {
                    composerImpl.W(479627960)
                    ScreenComponents.loadingIndicator(composerImpl, 0)
                    composerImpl.q(false)
                } else if (s8.i_2.p0(queryState.value as String)) {
                    composerImpl.W(479791578)
                    composerImpl.W(431121385)
                    // Keyed on the view model (h) and the history state object (f), so the history
                    // content is rebuilt when either instance changes.
                    val historyKeysChanged = composerImpl.h(viewModel) or composerImpl.f(historyState)
                    var historySlot = composerImpl.M()
                    if (historyKeysChanged || historySlot === empty) {
                        historySlot = ModelCallbacks(viewModel, historyState, 9)
                        composerImpl.g0(historySlot)
                    }
                    val historyContent = historySlot as (Any?) -> Any?
                    composerImpl.q(false)
                    a.a_2.b(null, null, null, null, null, null, false, historyContent, composerImpl, 0, 255)
                    composerImpl.q(false)
                } else if ((resultsState.value as List<*>).isEmpty()) {
                    composerImpl.W(481014900)
                    composerImpl.W(431161255)
                    val retryKey = composerImpl.h(viewModel)
                    var retrySlot = composerImpl.M()
                    if (retryKey || retrySlot === empty) {
                        // Retry uses SearchActions with 0, a value not used by the search-bar
                        // callbacks above.
                        retrySlot = SearchActions(viewModel, 0)
                        composerImpl.g0(retrySlot)
                    }
                    val onRetry = retrySlot as () -> Any?
                    composerImpl.q(false)
                    ScreenComponents.emptyResults(onRetry, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(481326264)
                    val results = resultsState.value as List<*>
                    composerImpl.W(431172880)
                    val songController = extra as PlaybackController
                    // Rebuilt when the controller, view model or results state object changes. The
                    // two dialog states are not keys, but they come from slots stored without
                    // keys, so the same instances are passed each time.
                    val songKeysChanged = composerImpl.h(songController) or composerImpl.h(viewModel) or composerImpl.f(resultsState)
                    var songSlot = composerImpl.M()
                    if (songKeysChanged || songSlot === empty) {
                        // SongCallbacks receives the controller, the view model, the results state
                        // and both dialog states.
                        songSlot = SongCallbacks(songController, viewModel, resultsState, dialogText, dialogVisible, 4)
                        composerImpl.g0(songSlot)
                    }
                    val onSongClick = songSlot as (Any?) -> Any?
                    composerImpl.q(false)
                    ScreenComponents.resultList(results, onSongClick, composerImpl, 0)
                    composerImpl.q(false)
                }
                // Two q(true) calls close the inner box and then the outer column, in reverse
                // order of their two a0() calls.
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.W(-1499493755)
                val playback = extra as PlaybackController
                // The effect is rebuilt when the controller or the view model changes, while
                // w0.d_2.g below receives only the controller as its key.
                val effectKeysChanged = composerImpl.h(playback) or composerImpl.h(viewModel)
                var effectSlot = composerImpl.M()
                if (effectKeysChanged || effectSlot === empty) {
                    // SearchEffect receives the controller, the view model, both dialog states and
                    // null as its last argument.
                    effectSlot = SearchEffect(extra as PlaybackController, viewModel, dialogText, dialogVisible, null)
                    composerImpl.g0(effectSlot)
                }
                val effect = effectSlot as (Any?, Any?) -> Any?
                composerImpl.q(false)
                // Runs after both layouts have closed, so the effect sits outside the column's
                // content.
                w0.d_2.g(playback, effect, composerImpl)
            }
        }
        // Every branch ends here, or at its early skip return, with Unit.
        return Unit
    }
}
