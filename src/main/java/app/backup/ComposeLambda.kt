/*
 * Builds one of six Compose screen bodies when called with a composer and an Int flag word: an
 * announcement card, a home screen with a header, a list and an announcement dialog, a
 * fixed-height selectable list, a dialog button, a ranking screen with mini and full player
 * overlays, or theme settings. A branch number and four untyped fields are set once by a
 * constructor, and invoke casts those fields back to the types its chosen branch expects. Inside
 * each branch, callback, repository and state objects are built only when the composer's stored
 * value is emptyValue or a change check on their inputs returns true; otherwise the stored value
 * is used. The ranking branch shares the most state: a repository plus MutableStates for source,
 * categories, songs, selection and loading flags are handed to the load effect, the list contents,
 * the retry action and the back action.
 */
package app.backup

import activityactions.ActivityAction
import android.content.Context
import android.graphics.Bitmap
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.RankingCategory
import com.daldafen.emo.ui.screen.LocalSong
import com.daldafen.emo.ui.screen.ThemeSettingsActivity
import components.AppComponents
import components.FullPlayerComponents
import components.MiniPlayerComponents
import components.RankingComponents
import app.layout.y0_2
import app.music.ui.PlayerActionLambda
import handlers.AnnouncementButtonAction
import handlers.AnnouncementLoadEffect
import handlers.ComposableContents
import handlers.DialogAction
import handlers.FlagAction
import handlers.FullPlayerEffect
import handlers.ListItemsContent
import handlers.RankingBackAction
import handlers.RankingListContent
import handlers.RankingLoadEffect
import handlers.ThemeOptionAction
import p1.s0_2
import p1.x_2
import playback.PlayerProvider
import playeractions.DisposableEffectBlock
import playeractions.PlayerAction
import playeractions.PlayerValueAction
import playeractions.SeekAction
import repository.AnnouncementRepository
import repository.RankingRepository
import music.repository.SongRepository
import app.ui.layout.j6_2
import app.ui.layout.m0_2
import app.ui.layout.o0_2
import app.ui.layout.p1_2
import theme.ThemeState
import theme.ThemeViewModel
import app.player2.HomeViewModel
import viewmodel.PlayerController
import w0.q0

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ScrollState
// Composable lambda bodies shared by several screens; `branch` selects which one runs.
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs. Values 0 through 4 pick the matching case, and any other
     * value, negative ones included, falls through to the theme settings body.
     */
    @JvmField
    val branch: Int

    /**
     * Holds the Context for branches 0, 1 and 4, a MutableState for branches 2 and 3, and a
     * MutableState whose value must be a ThemeState for the default branch.
     */
    @JvmField
    val arg3: Any?

    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val arg4: Any?

    constructor(context: Context?, arg1: Any?, arg2: Any?, onClick: Function0<Any?>?, branch: Int) {
        // The parameters are not stored in list order: context goes into arg3 and onClick into
        // arg4. Branches 0 and 1 read the Context and the click callback back from those two
        // fields.
        this.branch = branch
        arg3 = context
        this.arg1 = arg1
        this.arg2 = arg2
        arg4 = onClick
    }

    /**
     * Each argument goes into the field with the same name, so callers must pass values in the
     * order the target branch casts them. For example, branch 4 expects a category id String, a
     * category name String, a Context and a back callback.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, branch: Int) {
        this.branch = branch
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * This form always builds a branch 2 instance. onDismiss is stored in arg4 and selectionState
     * in arg3, which matches the casts that branch 2 of invoke makes.
     */
    constructor(items: List<*>?, onSelect: Function1<Any?, Any?>?, onDismiss: Function0<Any?>?, selectionState: MutableState<Any?>?) {
        branch = 2
        arg1 = items
        arg2 = onSelect
        arg4 = onDismiss
        arg3 = selectionState
    }

    /**
     * p1 must be the composer and p2 a Number; any other types fail with ClassCastException before
     * a branch runs. Every path returns the same done value, so the result does not show which
     * branch ran or whether the early return was taken.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These five values are read once per call and shared by all branches. emptyValue is the
        // marker that every cached-object check below compares against by identity (===), not by
        // equals.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val rectangleShape: androidx.compose.ui.graphics.Shape = s0_2.a
        val modifierCompanion = i1.n_2.a
        val emptyValue: q0 = w0.l_2.a
        val done = x7.n_2.a
        val composer = p1 as w0.m_2
        // Only the low two bits of the flag word are tested. A flag of 6 gives 6 and 3 = 2, which
        // allows the early return; a flag of 7 gives 3, so the body is always built.
        val composeState = (p2 as Number).toInt()

        when (branch) {
            0 -> {
                // Announcement card
                if ((composeState and 3) == 2) {
                    // The early return needs both conditions: low bits equal to 2 and D()
                    // returning true. In that case R() is called and nothing else in the branch
                    // runs.
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                    0.0f,
                    500f,
                    1,
                )
                val shape = k0.f_2.a(16)
                // These casts follow the first constructor's layout: arg1 is the Announcement,
                // arg2 the ScrollState, arg3 the Context and arg4 the click callback. A branch 0
                // instance made with the general constructor must use the same order.
                val announcement = arg1 as Announcement
                val context = arg3 as Context
                val onClick = arg4 as Function0<Any?>
                val scrollState = arg2 as ScrollState
                // The card contents come from AnnouncementCardContent, which receives all four
                // fields. It is wrapped by e1.c_2.b under a fixed key, so the content object is
                // not rebuilt from here when the fields change.
                p1_2.c(
                    modifier,
                    shape,
                    null,
                    null,
                    e1.c_2.b(-2125789204, AnnouncementCardContent(announcement, scrollState, context, onClick, 0), composer),
                    composer,
                    196614,
                    28,
                )
                return done
            }
            1 -> {
                // Home screen: header with announcement button, list and announcement dialog
                if ((composeState and 3) == 2) {
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                // The reads below always run in the same order: the scope first, then the
                // repository and three flags, then the load effect. Inserting or reordering a read
                // changes the sequence of M() calls on every later pass.
                val p = composer as w0.p_2
                val scopeHolder = p.M()
                // If M() returns anything other than emptyValue, that value is used as the holder;
                // otherwise x.i_2.b builds one from w0.d_2.z(p). Either way, the CoroutineScope is
                // taken from the holder's a field.
                val scope: CoroutineScope = ((if (scopeHolder === emptyValue) x.i_2.b(w0.d_2.z(p), p) else scopeHolder) as w0.w_2).a
                p.W(1417746379)
                // The repository is built only when the read value is emptyValue. There is no
                // change check on the Context here, so a different Context in arg3 does not by
                // itself produce a new repository in this block.
                var repositoryValue = p.M()
                val context = arg3 as Context
                if (repositoryValue === emptyValue) {
                    repositoryValue = AnnouncementRepository(context)
                    p.g0(repositoryValue)
                }
                val announcementRepository = repositoryValue as AnnouncementRepository
                // Three MutableStates follow, each with a fixed start: the dialog flag false, the
                // announcement null and the new-announcement flag false. AnnouncementLoadEffect,
                // AnnouncementButtonAction and the dismiss action below all capture these same
                // state objects.
                var showDialogValue = kotlin.jvm.internal.k.i(p, false, 1417749025)
                val policy: q0 = q0.f
                if (showDialogValue === emptyValue) {
                    showDialogValue = w0.d_2.N(false, policy)
                    p.g0(showDialogValue)
                }
                val showDialogState = showDialogValue as MutableState<Any?>
                var announcementValue = kotlin.jvm.internal.k.i(p, false, 1417751055)
                if (announcementValue === emptyValue) {
                    announcementValue = w0.d_2.N(null, policy)
                    p.g0(announcementValue)
                }
                val announcementState = announcementValue as MutableState<Any?>
                var hasNewValue = kotlin.jvm.internal.k.i(p, false, 1417753697)
                if (hasNewValue === emptyValue) {
                    hasNewValue = w0.d_2.N(false, policy)
                    p.g0(hasNewValue)
                }
                val hasNewState = hasNewValue as MutableState<Any?>
                p.q(false)
                p.W(1417757191)
                // The load effect is rebuilt only when h returns true for the repository. The
                // states it captures come from the block above and are not part of the check.
                val repositoryChanged = p.h(announcementRepository)
                var loadEffectValue = p.M()
                if (repositoryChanged || loadEffectValue === emptyValue) {
                    loadEffectValue = AnnouncementLoadEffect(announcementRepository, announcementState, hasNewState, showDialogState, null)
                    p.g0(loadEffectValue)
                }
                val loadEffect = loadEffectValue as Function2<Any?, Any?, Any?>
                p.q(false)
                // The first argument is the constant done, not the repository or a state. The key
                // given to g therefore never differs between calls, and only the effect object can
                // change.
                w0.d_2.g(done, loadEffect, p)
                val fillModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                // The column background comes from field n of the m0_2 value read through o0_2.a.
                // The header below uses field a of the same value, so the two areas differ only
                // through that object.
                val columnModifier = androidx.compose.foundation.a_2.b(fillModifier, (p.k(colorSchemeLocal) as m0_2).n, rectangleShape)
                // The same sequence repeats for every layout node in this class. First a
                // MeasurePolicy is built, P and m() are read, and the materialized modifier is
                // built. Then a0() is called, followed by l(nodeFactory) when O is true or j0()
                // otherwise, and finally the policy, locals, key hash and modifier are set in that
                // order. The key hash setter runs only when O is true or the stored value differs
                // from P, so keep the whole sequence together when moving it.
                val columnPolicy: MeasurePolicy = d0.y_2.a(d0.k.c, i1.b_2.m, p, 0)
                val columnKeyHash = p.P
                val columnLocals: CompositionLocalMap = p.m()
                val columnMaterialized = i1.a_2.c(columnModifier, p)
                val nodeFactory: () -> Any? = g2.i_2.b
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = g2.i_2.e
                w0.d_2.U(columnPolicy, setMeasurePolicy, p)
                val setLocals: (Any?, Any?) -> Unit = g2.i_2.d
                w0.d_2.U(columnLocals, setLocals, p)
                val setKeyHash: (Any?, Any?) -> Unit = g2.i_2.f
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), columnKeyHash)) {
                    w.a_2.i(columnKeyHash, p, columnKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = g2.i_2.c
                w0.d_2.U(columnMaterialized, setModifier, p)
                val headerModifier = d0.c_2.g(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                        (p.k(colorSchemeLocal) as m0_2).a,
                        rectangleShape,
                    )
                )
                // The value 16f is used twice: as one of the header's two padding values, and as
                // the second value of the list's content padding below.
                val horizontalPadding = 16f
                val paddedHeader = androidx.compose.foundation.layout.a_2.j(headerModifier, horizontalPadding, 12f)
                val headerPolicy: MeasurePolicy = d0.r_2.e(i1.b_2.a, false)
                val headerKeyHash = p.P
                val headerLocals: CompositionLocalMap = p.m()
                val headerMaterialized = i1.a_2.c(paddedHeader, p)
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                w0.d_2.U(headerPolicy, setMeasurePolicy, p)
                w0.d_2.U(headerLocals, setLocals, p)
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), headerKeyHash)) {
                    w.a_2.i(headerKeyHash, p, headerKeyHash, setKeyHash)
                }
                w0.d_2.U(headerMaterialized, setModifier, p)
                val titleColor: Long = x_2.d
                val titleWeight: androidx.compose.ui.text.font.FontWeight = u2.k.f
                val titleSize: Long = android.support.v4.media.session.h_2.M(24)
                // The title is aligned inside the header with i1.b_2.d, while the announcement
                // button uses i1.b_2.f. Both sit in the same header node at different alignments.
                j6_2.b(
                    "EMO\u97f3\u4e50", boxScope.align(modifierCompanion, i1.b_2.d), titleColor, titleSize, titleWeight,
                    0L, null, 0L, 0, false, 0, 0, null, p, 200070, 0, 131024,
                )
                p.W(1103088727)
                // Using `or` rather than `||` makes every h call run on each pass, so none is
                // skipped after an earlier one returns true. Any true result builds a new
                // AnnouncementButtonAction.
                val buttonChanged = p.h(scope) or p.h(announcementRepository) or p.h(context)
                var buttonActionValue = p.M()
                if (buttonChanged || buttonActionValue === emptyValue) {
                    buttonActionValue = AnnouncementButtonAction(scope, announcementState, showDialogState, announcementRepository, context)
                    p.g0(buttonActionValue)
                }
                val onAnnouncementClick = buttonActionValue as Function0<Any?>
                p.q(false)
                // The button receives a plain Boolean read from hasNewState on this call, not the
                // state itself. A value other than Boolean in that state fails the cast here.
                val hasNew = hasNewState.value as Boolean
                AppComponents.AnnouncementButton(0, boxScope.align(modifierCompanion, i1.b_2.f), onAnnouncementClick, p, hasNew)
                // Each a0() in this branch is matched by a later q(true). This one follows the
                // header's children, and the one after the list follows the column's children.
                p.q(true)
                val listModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(1.0f),
                    (p.k(colorSchemeLocal) as m0_2).n,
                    rectangleShape,
                )
                val smallPadding = 8f
                // The list padding is built from 8f, 16f, 8f and 70f, so only the last value
                // differs from its opposite side.
                val contentPadding = y0_2(smallPadding, horizontalPadding, smallPadding, 70f)
                p.W(1899871475)
                // arg1 must be a HomeViewModel and arg2 a two-argument function. The view model is
                // checked with h, while the two callbacks are checked with f; a true result from
                // any of them rebuilds HomeListContent.
                val viewModel = arg1 as HomeViewModel
                val viewModelChanged = p.h(viewModel)
                val onItem = arg2 as Function2<Any?, Any?, Any?>
                val itemChanged = viewModelChanged or p.f(onItem)
                val onAction = arg4 as Function0<Any?>
                val listChanged = itemChanged or p.f(onAction)
                var listContentValue = p.M()
                if (listChanged || listContentValue === emptyValue) {
                    listContentValue = HomeListContent(viewModel, onItem, onAction, 2)
                    p.g0(listContentValue)
                }
                val listContent = listContentValue as Function1<Any?, Any?>
                p.q(false)
                a.a_2.b(listModifier, null, contentPadding, null, null, null, false, listContent, p, 384, 250)
                p.q(true)
                // The dialog appears only when the flag is true and an announcement is stored. For
                // example, a true flag with a null announcement shows nothing, and the flag keeps
                // its true value.
                if ((showDialogState.value as Boolean) && (announcementState.value as Announcement?) != null) {
                    // The !! relies on the null check just above, which reads the same state
                    // within the same call.
                    val shown = (announcementState.value as Announcement?)!!
                    p.W(1417878704)
                    val dismissChanged = p.h(announcementRepository)
                    var dismissValue = p.M()
                    if (dismissChanged || dismissValue === emptyValue) {
                        // The dismiss callback is a PlayerActionLambda with case 3. It captures
                        // the repository and all three states, and it is rebuilt only when h
                        // returns true for the repository.
                        dismissValue = PlayerActionLambda(announcementRepository, showDialogState, hasNewState, announcementState, 3)
                        p.g0(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<Any?>
                    p.q(false)
                    AppComponents.AnnouncementDialog(shown, onDismiss, p, 0)
                }
                return done
            }
            2 -> {
                // Selectable list of fixed height
                if ((composeState and 3) == 2) {
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                // This list gets a fixed 400f size from d_2.f, whereas the other lists in this
                // class use d_2.c(1.0f).
                val listModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 400f)
                val p = composer as w0.p_2
                p.W(729938261)
                val items = arg1 as List<*>
                val itemsChanged = p.h(items)
                val onSelect = arg2 as Function1<Any?, Any?>
                val selectChanged = itemsChanged or p.f(onSelect)
                val onDismiss = arg4 as Function0<Any?>
                // A true result for items, onSelect or onDismiss rebuilds ListItemsContent.
                // selectionState is not part of the check, so a different MutableState in arg3
                // alone leaves the stored content in use.
                val anyChanged = selectChanged or p.f(onDismiss)
                var contentValue = p.M()
                if (anyChanged || contentValue === emptyValue) {
                    val selectionState = arg3 as MutableState<Any?>
                    contentValue = ListItemsContent(items, onSelect, selectionState, onDismiss, 1)
                    p.g0(contentValue)
                }
                val listContent = contentValue as Function1<Any?, Any?>
                p.q(false)
                a.a_2.b(listModifier, null, null, null, null, null, false, listContent, p, 6, 254)
                return done
            }
            3 -> {
                // Dialog button
                if ((composeState and 3) == 2) {
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                val p = composer as w0.p_2
                p.W(-1752754748)
                // Only onConfirm is checked. The three MutableStates in arg2 to arg4 are captured
                // when DialogAction is built and are not compared afterwards, so new states passed
                // with the same onConfirm keep the value that M() returned.
                val onConfirm = arg1 as Function2<Any?, Any?, Any?>
                val confirmChanged = p.f(onConfirm)
                var actionValue = p.M()
                if (confirmChanged || actionValue === emptyValue) {
                    val firstState = arg2 as MutableState<Any?>
                    val secondState = arg3 as MutableState<Any?>
                    val thirdState = arg4 as MutableState<Any?>
                    actionValue = DialogAction(onConfirm, firstState, secondState, thirdState, 5)
                    p.g0(actionValue)
                }
                val onClick = actionValue as Function0<Any?>
                p.q(false)
                // The label content comes from ComposableContents.buttonText rather than from this
                // instance's fields, so every branch 3 instance shows the same content.
                p1_2.h(onClick, null, false, null, null, null, ComposableContents.buttonText, p, 805306368, 510)
                return done
            }
            4 -> {
                // Ranking screen with mini player and full player overlays
                if ((composeState and 3) == 2) {
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                // The root column fills the space and uses field n for its background, like the
                // home screen. It holds one node that in turn contains the ranking column and,
                // when present, the mini player and full player nodes.
                val fillModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val colorSchemeLocal: ProvidableCompositionLocal<*> = o0_2.a
                val p = composer as w0.p_2
                val rootModifier = androidx.compose.foundation.a_2.b(fillModifier, (p.k(colorSchemeLocal) as m0_2).n, rectangleShape)
                val verticalArrangement: Arrangement.Vertical = d0.k.c
                val startAlignment: Alignment.Horizontal = i1.b_2.m
                val rootPolicy: MeasurePolicy = d0.y_2.a(verticalArrangement, startAlignment, composer, 0)
                val rootKeyHash = p.P
                val rootLocals: CompositionLocalMap = p.m()
                val rootMaterialized = i1.a_2.c(rootModifier, p)
                val nodeFactory: () -> Any? = g2.i_2.b
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                val setMeasurePolicy: (Any?, Any?) -> Unit = g2.i_2.e
                w0.d_2.U(rootPolicy, setMeasurePolicy, p)
                val setLocals: (Any?, Any?) -> Unit = g2.i_2.d
                w0.d_2.U(rootLocals, setLocals, p)
                val setKeyHash: (Any?, Any?) -> Unit = g2.i_2.f
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), rootKeyHash)) {
                    w.a_2.i(rootKeyHash, p, rootKeyHash, setKeyHash)
                }
                val setModifier: (Any?, Any?) -> Unit = g2.i_2.c
                w0.d_2.U(rootMaterialized, setModifier, p)
                // The ranking repository and seven states are created together, between
                // W(264122059) and its q(false), before anything reads them. The states start as a
                // fixed source string, empty lists for categories and songs, false for the three
                // flags, and null for the selected category.
                p.W(264122059)
                var rankingRepositoryValue = p.M()
                if (rankingRepositoryValue === emptyValue) {
                    rankingRepositoryValue = RankingRepository()
                    p.g0(rankingRepositoryValue)
                }
                val rankingRepository = rankingRepositoryValue as RankingRepository
                var sourceValue = kotlin.jvm.internal.k.i(p, false, 264124012)
                val policy: q0 = q0.f
                if (sourceValue === emptyValue) {
                    sourceValue = w0.d_2.N("kw", policy)
                    p.g0(sourceValue)
                }
                val sourceState = sourceValue as MutableState<Any?>
                var categoriesValue = kotlin.jvm.internal.k.i(p, false, 264126506)
                // One empty list value seeds both the categories state and the songs state. Until
                // something else sets them, they match the empty cases tested further down.
                val emptyList = y7.s_2.a
                if (categoriesValue === emptyValue) {
                    categoriesValue = w0.d_2.N(emptyList, policy)
                    p.g0(categoriesValue)
                }
                val categoriesState = categoriesValue as MutableState<Any?>
                var extraFlagValue = kotlin.jvm.internal.k.i(p, false, 264129901)
                if (extraFlagValue === emptyValue) {
                    extraFlagValue = w0.d_2.N(false, policy)
                    p.g0(extraFlagValue)
                }
                val extraFlagState = extraFlagValue as MutableState<Any?>
                var selectedCategoryValue = kotlin.jvm.internal.k.i(p, false, 264132158)
                if (selectedCategoryValue === emptyValue) {
                    selectedCategoryValue = w0.d_2.N(null, policy)
                    p.g0(selectedCategoryValue)
                }
                val selectedCategoryState = selectedCategoryValue as MutableState<Any?>
                var songsValue = kotlin.jvm.internal.k.i(p, false, 264134629)
                if (songsValue === emptyValue) {
                    songsValue = w0.d_2.N(emptyList, policy)
                    p.g0(songsValue)
                }
                val songsState = songsValue as MutableState<Any?>
                var categoriesLoadingValue = kotlin.jvm.internal.k.i(p, false, 264137421)
                if (categoriesLoadingValue === emptyValue) {
                    categoriesLoadingValue = w0.d_2.N(false, policy)
                    p.g0(categoriesLoadingValue)
                }
                val categoriesLoadingState = categoriesLoadingValue as MutableState<Any?>
                var songsLoadingValue = kotlin.jvm.internal.k.i(p, false, 264139661)
                if (songsLoadingValue === emptyValue) {
                    songsLoadingValue = w0.d_2.N(false, policy)
                    p.g0(songsLoadingValue)
                }
                val songsLoadingState = songsLoadingValue as MutableState<Any?>
                p.q(false)
                // The scope is obtained the same way as on the home screen: a new holder from
                // x.i_2.b only when M() returns emptyValue.
                val scopeHolder = p.M()
                val scope: CoroutineScope = ((if (scopeHolder === emptyValue) x.i_2.b(w0.d_2.z(p), p) else scopeHolder) as w0.w_2).a
                // The song repository is built once with no change check, just like the ranking
                // repository.
                p.W(264143631)
                var songRepositoryValue = p.M()
                if (songRepositoryValue === emptyValue) {
                    songRepositoryValue = SongRepository()
                    p.g0(songRepositoryValue)
                }
                val songRepository = songRepositoryValue as SongRepository
                p.q(false)
                val cachedController: PlayerController? = PlayerProvider.instance
                val context = arg3 as Context
                // The controller is fetched from PlayerProvider.getInstance with arg3's Context on
                // every call. The checks below compare it with h, so a different controller object
                // rebuilds the player callbacks.
                val playerController: PlayerController = PlayerProvider.getInstance(context)
                val initialCategoryId = arg1 as String?
                val initialCategoryName = arg2 as String?
                val hasInitialCategory: Boolean
                // Both the id and the name must be non-null and non-empty. An id of "12" with a
                // name of "" gives false, and so does a null id with any name.
                if (initialCategoryId != null && initialCategoryId.length != 0 && initialCategoryName != null && initialCategoryName.length != 0) {
                    hasInitialCategory = true
                } else {
                    hasInitialCategory = false
                }
                p.W(264156608)
                // The back action is rebuilt when g returns true for the Boolean or f returns true
                // for onBack. selectedCategoryState and songsState are captured but not checked.
                val initialChanged = p.g(hasInitialCategory)
                val onBack = arg4 as Function0<Any?>
                val backChanged = initialChanged or p.f(onBack)
                var backActionValue = p.M()
                if (backChanged || backActionValue === emptyValue) {
                    backActionValue = RankingBackAction(hasInitialCategory, onBack, selectedCategoryState, songsState)
                    p.g0(backActionValue)
                }
                val onBackPressed = backActionValue as Function0<Any?>
                p.q(false)
                // onBackPressed is passed here with false, and the same object is passed to
                // RankingTopBar below, so both receive one action.
                android.support.v4.media.session.h_2.a(false, onBackPressed, p, 0)
                // Six controller values are wrapped through w0.d_2.w. Later code casts their
                // values, so the controller must supply a LocalSong? current song, a Boolean for
                // playing, a Bitmap? cover, Numbers for duration and position, and a String?
                // lyric.
                val currentSongState: State<Any?> = w0.d_2.w(playerController.currentSong, p)
                val isPlayingState: State<Any?> = w0.d_2.w(playerController.isPlaying, p)
                val coverState: State<Any?> = w0.d_2.w(playerController.coverBitmap, p)
                val durationState: MutableState<Any?> = w0.d_2.w(playerController.duration, p)
                val positionState: State<Any?> = w0.d_2.w(playerController.position, p)
                val lyricState: State<Any?> = w0.d_2.w(playerController.currentLyric, p)
                p.W(264196382)
                // A change to the initial id or name, the scope or the ranking repository rebuilds
                // the load effect. As on the home screen, it is passed to g with done as the first
                // argument.
                val loadChanged = p.f(initialCategoryId) or p.f(initialCategoryName) or p.h(scope) or p.h(rankingRepository)
                var loadEffectValue = p.M()
                if (loadChanged || loadEffectValue === emptyValue) {
                    // RankingLoadEffect receives six of the seven ranking states: every one except
                    // extraFlagState. It also gets the initial id and name, the scope, the
                    // repository and a trailing null.
                    loadEffectValue = RankingLoadEffect(
                        initialCategoryId, initialCategoryName, scope, songsLoadingState, rankingRepository,
                        selectedCategoryState, songsState, sourceState, categoriesState, categoriesLoadingState, null,
                    )
                    p.g0(loadEffectValue)
                }
                val loadEffect = loadEffectValue as Function2<Any?, Any?, Any?>
                p.q(false)
                w0.d_2.g(done, loadEffect, p)
                p.W(264263885)
                // showFullPlayerState is built once with no change check. The mini player's
                // onExpand, a FlagAction with 26, and the full player's onCollapse, a FlagAction
                // with 27, both capture it.
                var showFullPlayerValue = p.M()
                if (showFullPlayerValue === emptyValue) {
                    showFullPlayerValue = w0.d_2.N(false, policy)
                    p.g0(showFullPlayerValue)
                }
                val showFullPlayerState = showFullPlayerValue as MutableState<Any?>
                var callbackHolderValue = kotlin.jvm.internal.k.i(p, false, 264265973)
                if (callbackHolderValue === emptyValue) {
                    callbackHolderValue = w0.d_2.N(null, policy)
                    p.g0(callbackHolderValue)
                }
                val callbackHolderState = callbackHolderValue as MutableState<Any?>
                // FullPlayerEffect is built once and captures the full-player flag and
                // callbackHolderState. Like the load effect, it is passed to g with done.
                var playerEffectValue = kotlin.jvm.internal.k.i(p, false, 264270339)
                if (playerEffectValue === emptyValue) {
                    playerEffectValue = FullPlayerEffect(showFullPlayerState, callbackHolderState, null)
                    p.g0(playerEffectValue)
                }
                val playerEffect = playerEffectValue as Function2<Any?, Any?, Any?>
                p.q(false)
                w0.d_2.g(done, playerEffect, p)
                p.W(264283791)
                // DisposableEffectBlock with case 6 captures only callbackHolderState and is
                // passed to w0.d_2.e with done. The same holder state is therefore shared between
                // FullPlayerEffect and this block.
                var disposeValue = p.M()
                if (disposeValue === emptyValue) {
                    disposeValue = DisposableEffectBlock(6, callbackHolderState)
                    p.g0(disposeValue)
                }
                val disposeEffect = disposeValue as Function1<Any?, Any?>
                p.q(false)
                w0.d_2.e(done, disposeEffect, p)
                // This node, built with d0.r_2.e and topStart, holds the ranking column first and
                // then the mini player and full player nodes. The players are therefore composed
                // after the list content.
                val boxModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val topStart: Alignment = i1.b_2.a
                val boxPolicy: MeasurePolicy = d0.r_2.e(topStart, false)
                val boxKeyHash = p.P
                val boxLocals: CompositionLocalMap = p.m()
                val boxMaterialized = i1.a_2.c(boxModifier, p)
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                w0.d_2.U(boxPolicy, setMeasurePolicy, p)
                w0.d_2.U(boxLocals, setLocals, p)
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), boxKeyHash)) {
                    w.a_2.i(boxKeyHash, p, boxKeyHash, setKeyHash)
                }
                w0.d_2.U(boxMaterialized, setModifier, p)
                val columnModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                val columnPolicy: MeasurePolicy = d0.y_2.a(verticalArrangement, startAlignment, p, 0)
                val columnKeyHash = p.P
                val columnLocals: CompositionLocalMap = p.m()
                val columnMaterialized = i1.a_2.c(columnModifier, p)
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, p)
                w0.d_2.U(columnLocals, setLocals, p)
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), columnKeyHash)) {
                    w.a_2.i(columnKeyHash, p, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, p)
                // When a category is selected, the title is its name. Otherwise songsLoadingState
                // picks one of two fixed strings. For example, no category with songs loading
                // gives the first string, while the body below shows the song branch's loading
                // indicator.
                val title: String
                if ((selectedCategoryState.value as RankingCategory?) != null) {
                    val category = (selectedCategoryState.value as RankingCategory?)!!
                    title = category.name
                } else {
                    title = if (songsLoadingState.value as Boolean) "\u52a0\u8f7d\u4e2d..." else "\u6392\u884c\u699c"
                }
                RankingComponents.RankingTopBar(title, onBackPressed, p, 0)
                // d0.b0_2.a wraps the content modifier. The resulting node holds exactly one of
                // the category view or the song view chosen below.
                val contentModifier = d0.b0_2.a(androidx.compose.foundation.layout.d_2.c(1.0f))
                val contentPolicy: MeasurePolicy = d0.r_2.e(topStart, false)
                val contentKeyHash = p.P
                val contentLocals: CompositionLocalMap = p.m()
                val contentMaterialized = i1.a_2.c(contentModifier, p)
                p.a0()
                if (p.O) {
                    p.l(nodeFactory)
                } else {
                    p.j0()
                }
                w0.d_2.U(contentPolicy, setMeasurePolicy, p)
                w0.d_2.U(contentLocals, setLocals, p)
                if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), contentKeyHash)) {
                    w.a_2.i(contentKeyHash, p, contentKeyHash, setKeyHash)
                }
                w0.d_2.U(contentMaterialized, setModifier, p)
                // The category view requires both no selected category and songs not loading. A
                // null category with songsLoadingState true goes to the else branch and shows its
                // LoadingIndicator.
                if ((selectedCategoryState.value as RankingCategory?) == null && !(songsLoadingState.value as Boolean)) {
                    // No category chosen: source tabs and category list
                    p.W(-31047703)
                    val categoryColumnModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                    val categoryColumnPolicy: MeasurePolicy = d0.y_2.a(verticalArrangement, startAlignment, p, 0)
                    val categoryKeyHash = p.P
                    val categoryLocals: CompositionLocalMap = p.m()
                    val categoryMaterialized = i1.a_2.c(categoryColumnModifier, p)
                    p.a0()
                    if (p.O) {
                        p.l(nodeFactory)
                    } else {
                        p.j0()
                    }
                    w0.d_2.U(categoryColumnPolicy, setMeasurePolicy, p)
                    w0.d_2.U(categoryLocals, setLocals, p)
                    if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), categoryKeyHash)) {
                        w.a_2.i(categoryKeyHash, p, categoryKeyHash, setKeyHash)
                    }
                    w0.d_2.U(categoryMaterialized, setModifier, p)
                    // The source is read from its state on each call and handed to SourceTabs as a
                    // plain String.
                    val source = sourceState.value as String
                    p.W(-1760384717)
                    // RankingListContent is built twice in this branch with different argument
                    // lists. This one, starting with the scope, becomes the tab callback; the one
                    // below, starting with categoriesState, becomes the list content. Both are
                    // rebuilt only when h returns true for the scope or the repository.
                    val tabsChanged = p.h(scope) or p.h(rankingRepository)
                    var tabActionValue = p.M()
                    if (tabsChanged || tabActionValue === emptyValue) {
                        tabActionValue = RankingListContent(
                            scope, sourceState, selectedCategoryState, songsState, categoriesLoadingState,
                            rankingRepository, categoriesState,
                        )
                        p.g0(tabActionValue)
                    }
                    val onSourceSelected = tabActionValue as Function1<Any?, Any?>
                    p.q(false)
                    RankingComponents.SourceTabs(source, onSourceSelected, p, 0)
                    // Loading is checked before emptiness. While categoriesLoadingState is true
                    // the indicator shows even for an empty list; only when loading is false does
                    // an empty list show the message.
                    if (categoriesLoadingState.value as Boolean) {
                        p.W(1263800645)
                        RankingComponents.LoadingIndicator(p, 0)
                        p.q(false)
                    } else if ((categoriesState.value as List<*>).isEmpty()) {
                        p.W(1263917918)
                        RankingComponents.EmptyMessage("\u6682\u65e0\u6392\u884c\u699c\u6570\u636e", p, 6)
                        p.q(false)
                    } else {
                        p.W(1264087364)
                        val listModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                        // With a song present the content padding is 16f, 16f, 16f and 70f;
                        // without one, all four values are 16f.
                        val padding = 16f
                        // Leave room for the mini player while a song is loaded
                        val bottomPadding = if ((currentSongState.value as LocalSong?) != null) 70f else padding
                        val contentPadding = y0_2(padding, padding, padding, bottomPadding)
                        // Category rows use 8f spacing, while the song rows below use 4f.
                        val spacing: Arrangement.HorizontalOrVertical = d0.k.g(8f)
                        p.W(-1760318097)
                        val listChanged = p.h(scope) or p.h(rankingRepository)
                        var categoryContentValue = p.M()
                        if (listChanged || categoryContentValue === emptyValue) {
                            categoryContentValue = RankingListContent(
                                categoriesState, scope, rankingRepository, selectedCategoryState, songsLoadingState,
                                sourceState, songsState,
                            )
                            p.g0(categoryContentValue)
                        }
                        val categoryContent = categoryContentValue as Function1<Any?, Any?>
                        p.q(false)
                        a.a_2.b(listModifier, null, contentPadding, spacing, null, null, false, categoryContent, p, 24582, 234)
                        p.q(false)
                    }
                    // q(true) matches the category column's a0(), and q(false) matches the
                    // W(-31047703) call at the start of this branch.
                    p.q(true)
                    p.q(false)
                } else {
                    // Category chosen: its songs
                    p.W(-26641735)
                    // The checks run in order: loading first, then an empty song list, then the
                    // list itself. An empty list after loading shows ErrorRetry rather than an
                    // empty message.
                    if (songsLoadingState.value as Boolean) {
                        p.W(-26937940)
                        RankingComponents.LoadingIndicator(p, 0)
                        p.q(false)
                    } else if ((songsState.value as List<*>).isEmpty()) {
                        p.W(-26796642)
                        p.W(-139405480)
                        // RankingRetryAction captures the scope, the loading flag, the repository,
                        // the source, the selected category and the songs state. It is rebuilt
                        // only when h returns true for the scope or the repository.
                        val retryChanged = p.h(scope) or p.h(rankingRepository)
                        var retryValue = p.M()
                        if (retryChanged || retryValue === emptyValue) {
                            retryValue = RankingRetryAction(scope, songsLoadingState, rankingRepository, sourceState, selectedCategoryState, songsState)
                            p.g0(retryValue)
                        }
                        val onRetry = retryValue as Function0<Any?>
                        p.q(false)
                        RankingComponents.ErrorRetry(onRetry, p, 6)
                        p.q(false)
                    } else {
                        p.W(-25225066)
                        val listModifier = androidx.compose.foundation.layout.d_2.c(1.0f)
                        val padding = 16f
                        val bottomPadding = if ((currentSongState.value as LocalSong?) != null) 70f else padding
                        val contentPadding = y0_2(padding, padding, padding, bottomPadding)
                        val spacing: Arrangement.HorizontalOrVertical = d0.k.g(4f)
                        p.W(-139340428)
                        // The song list content is rebuilt when h returns true for the scope, the
                        // song repository, the controller or the Context. The states it captures
                        // are not part of the check.
                        val songsChanged = p.h(scope) or p.h(songRepository) or p.h(playerController) or p.h(context)
                        var songContentValue = p.M()
                        if (songsChanged || songContentValue === emptyValue) {
                            songContentValue = RankingListContent(
                                context, songRepository, scope, songsState, selectedCategoryState, sourceState,
                                playerController,
                            )
                            p.g0(songContentValue)
                        }
                        val songContent = songContentValue as Function1<Any?, Any?>
                        p.q(false)
                        a.a_2.b(listModifier, null, contentPadding, spacing, null, null, false, songContent, p, 24582, 234)
                        p.q(false)
                    }
                    p.q(false)
                }
                // These two q(true) calls match the a0() of the content node and of the ranking
                // column, in reverse order of opening.
                p.q(true)
                p.q(true)
                p.W(1760814779)
                // The mini player is composed whenever a song is present, regardless of
                // showFullPlayerState. With the full player open, both are children of the same
                // node.
                if ((currentSongState.value as LocalSong?) != null) {
                    // Inside the outer node, the bar is aligned with i1.b_2.h, filled to full
                    // width with 1.0f, and then wrapped by d0.c_2.f.
                    val barModifier = d0.c_2.f(
                        androidx.compose.foundation.layout.d_2.e(boxScope.align(modifierCompanion, i1.b_2.h), 1.0f)
                    )
                    val barPolicy: MeasurePolicy = d0.r_2.e(topStart, false)
                    val barKeyHash = p.P
                    val barLocals: CompositionLocalMap = p.m()
                    val barMaterialized = i1.a_2.c(barModifier, p)
                    p.a0()
                    if (p.O) {
                        p.l(nodeFactory)
                    } else {
                        p.j0()
                    }
                    w0.d_2.U(barPolicy, setMeasurePolicy, p)
                    w0.d_2.U(barLocals, setLocals, p)
                    if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), barKeyHash)) {
                        w.a_2.i(barKeyHash, p, barKeyHash, setKeyHash)
                    }
                    w0.d_2.U(barMaterialized, setModifier, p)
                    val song = (currentSongState.value as LocalSong?)!!
                    val playing = isPlayingState.value as Boolean
                    // progress() is called on the controller directly rather than read through a
                    // State, so it is taken again each time this body runs.
                    val progress = playerController.progress()
                    val cover = coverState.value as Bitmap?
                    p.W(-1808702610)
                    val controllerChanged = p.h(playerController)
                    var togglePlaybackValue = p.M()
                    if (controllerChanged || togglePlaybackValue === emptyValue) {
                        // PlayerAction cases 21 and 22 here, and 23 to 25 in the full player, are
                        // separate objects even where two share a role. Each has its own stored
                        // slot and its own check on the controller.
                        togglePlaybackValue = PlayerAction(playerController, 21)
                        p.g0(togglePlaybackValue)
                    }
                    val onTogglePlayback = togglePlaybackValue as Function0<Any?>
                    // onExpand has no change check, because FlagAction 26 captures only
                    // showFullPlayerState, and that state is itself built once above.
                    var expandValue = kotlin.jvm.internal.k.i(p, false, -1808698077)
                    if (expandValue === emptyValue) {
                        expandValue = FlagAction(26, showFullPlayerState)
                        p.g0(expandValue)
                    }
                    val onExpand = expandValue as Function0<Any?>
                    val skipChanged = kotlin.jvm.internal.k.s(p, false, -1808690871, playerController)
                    var skipValue = p.M()
                    if (skipChanged || skipValue === emptyValue) {
                        skipValue = PlayerAction(playerController, 22)
                        p.g0(skipValue)
                    }
                    val onSkip = skipValue as Function0<Any?>
                    // SeekAction depends on both the controller and durationState. durationState
                    // is the MutableState returned by w0.d_2.w, and f is applied to that object.
                    val seekChanged = kotlin.jvm.internal.k.s(p, false, -1808688436, playerController) or p.f(durationState)
                    var seekValue = p.M()
                    if (seekChanged || seekValue === emptyValue) {
                        seekValue = SeekAction(playerController, durationState, 6)
                        p.g0(seekValue)
                    }
                    val onSeek = seekValue as Function1<Any?, Any?>
                    p.q(false)
                    MiniPlayerComponents.MiniPlayer(
                        song, playing, progress, cover, onTogglePlayback, onExpand, onSkip, onSeek, p,
                        0x30000,
                    )
                    p.q(true)
                }
                p.q(false)
                p.W(1760857682)
                // The full player needs the flag to be true and a song to be present. If the song
                // becomes null while the flag stays true, nothing shows here until a song is set
                // again.
                if ((showFullPlayerState.value as Boolean) && (currentSongState.value as LocalSong?) != null) {
                    val fullModifier = d0.c_2.f(androidx.compose.foundation.layout.d_2.c(1.0f))
                    val fullPolicy: MeasurePolicy = d0.r_2.e(topStart, false)
                    val fullKeyHash = p.P
                    val fullLocals: CompositionLocalMap = p.m()
                    val fullMaterialized = i1.a_2.c(fullModifier, p)
                    p.a0()
                    if (p.O) {
                        p.l(nodeFactory)
                    } else {
                        p.j0()
                    }
                    w0.d_2.U(fullPolicy, setMeasurePolicy, p)
                    w0.d_2.U(fullLocals, setLocals, p)
                    if (p.O || !kotlin.jvm.internal.m_2.a(p.M(), fullKeyHash)) {
                        w.a_2.i(fullKeyHash, p, fullKeyHash, setKeyHash)
                    }
                    w0.d_2.U(fullMaterialized, setModifier, p)
                    val song = (currentSongState.value as LocalSong?)!!
                    val playing = isPlayingState.value as Boolean
                    // Position and duration are converted with toLong(), so any Number in those
                    // states works. The duration here comes from the same state that the mini
                    // player's SeekAction captures.
                    val position = (positionState.value as Number).toLong()
                    val duration = (durationState.value as Number).toLong()
                    val cover = coverState.value as Bitmap?
                    val lyric = lyricState.value as String?
                    p.W(-1808657708)
                    // onCollapse has no change check, matching onExpand above: FlagAction 27
                    // captures only showFullPlayerState.
                    var collapseValue = p.M()
                    if (collapseValue === emptyValue) {
                        collapseValue = FlagAction(27, showFullPlayerState)
                        p.g0(collapseValue)
                    }
                    val onCollapse = collapseValue as Function0<Any?>
                    val toggleChanged = kotlin.jvm.internal.k.s(p, false, -1808650802, playerController)
                    var toggleValue = p.M()
                    if (toggleChanged || toggleValue === emptyValue) {
                        toggleValue = PlayerAction(playerController, 23)
                        p.g0(toggleValue)
                    }
                    val onTogglePlayback = toggleValue as Function0<Any?>
                    val previousChanged = kotlin.jvm.internal.k.s(p, false, -1808648215, playerController)
                    var previousValue = p.M()
                    if (previousChanged || previousValue === emptyValue) {
                        previousValue = PlayerAction(playerController, 24)
                        p.g0(previousValue)
                    }
                    val onPrevious = previousValue as Function0<Any?>
                    val nextChanged = kotlin.jvm.internal.k.s(p, false, -1808645651, playerController)
                    var nextValue = p.M()
                    if (nextChanged || nextValue === emptyValue) {
                        nextValue = PlayerAction(playerController, 25)
                        p.g0(nextValue)
                    }
                    val onNext = nextValue as Function0<Any?>
                    val seekChanged = kotlin.jvm.internal.k.s(p, false, -1808643115, playerController)
                    var seekValue = p.M()
                    if (seekChanged || seekValue === emptyValue) {
                        // The full player's seek uses PlayerValueAction with case 7 and is checked
                        // only against the controller, unlike the mini player's SeekAction, which
                        // also takes durationState.
                        seekValue = PlayerValueAction(playerController, 7)
                        p.g0(seekValue)
                    }
                    val onSeek = seekValue as Function1<Any?, Any?>
                    p.q(false)
                    // The controller itself is passed alongside the values read from it and the
                    // five callbacks.
                    FullPlayerComponents.FullPlayer(
                        song, playing, position, duration, cover, lyric, playerController, onCollapse, onTogglePlayback,
                        onPrevious, onNext, onSeek, p, 0xc00000,
                    )
                    p.q(true)
                }
                // This q(false) matches W(1760857682). The following two q(true) calls match the
                // outer node's a0() and then the root column's a0().
                p.q(false)
                p.q(true)
                p.q(true)
                return done
            }
            else -> {
                // Theme settings
                if ((composeState and 3) == 2) {
                    val p = composer as w0.p_2
                    if (p.D()) {
                        p.R()
                        return done
                    }
                }
                // Both states are read and cast before any stored value is touched. arg3 must hold
                // a ThemeState and arg4 a Boolean, or the cast fails here.
                val themeState = (arg3 as MutableState<Any?>).value as ThemeState
                val enabled = (arg4 as MutableState<Any?>).value as Boolean
                val p = composer as w0.p_2
                p.W(1125035387)
                // The two option callbacks are separate ThemeOptionAction objects, with cases 0
                // and 1, over the same view model. Each sits in its own W block and is rebuilt
                // when h returns true for the view model.
                val viewModel = arg1 as ThemeViewModel
                val firstChanged = p.h(viewModel)
                var firstOptionValue = p.M()
                if (firstChanged || firstOptionValue === emptyValue) {
                    firstOptionValue = ThemeOptionAction(viewModel, 0)
                    p.g0(firstOptionValue)
                }
                val onFirstOption = firstOptionValue as Function1<Any?, Any?>
                p.q(false)
                p.W(1125041643)
                val secondChanged = p.h(viewModel)
                var secondOptionValue = p.M()
                if (secondChanged || secondOptionValue === emptyValue) {
                    secondOptionValue = ThemeOptionAction(viewModel, 1)
                    p.g0(secondOptionValue)
                }
                val onSecondOption = secondOptionValue as Function1<Any?, Any?>
                p.q(false)
                p.W(1125048077)
                // arg2 must be the ThemeSettingsActivity. ActivityAction with case 11 wraps it as
                // the back callback, and the activity is checked with f rather than h.
                val activity = arg2 as ThemeSettingsActivity
                val activityChanged = p.f(activity)
                var backValue = p.M()
                if (activityChanged || backValue === emptyValue) {
                    backValue = ActivityAction(activity, 11)
                    p.g0(backValue)
                }
                val onBack = backValue as Function0<Any?>
                p.q(false)
                // ThemeSettingsContent gets the two plain values and the three callbacks. State
                // changes reach it only through the two reads at the top of this branch.
                AppComponents.ThemeSettingsContent(themeState, enabled, onFirstOption, onSecondOption, onBack, p, 0)
                return done
            }
        }
    }

    companion object {
        @JvmStatic
        fun assignState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * Has the same effect as assignState: value is written into state without looking at the
         * previous value.
         */
        @JvmStatic
        fun assignStateAlt(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
