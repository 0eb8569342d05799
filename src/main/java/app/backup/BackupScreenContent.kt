/*
 * Renders one of two Compose pieces from a single callable object: a backup card with status
 * panels and export and import buttons, or a list section for editable items. Each public
 * constructor fixes kind and places its arguments in the shared generic fields, and invoke casts
 * those fields back to the matching types for that kind. In the card, three MutableState values
 * choose which status panel shows, and two busy flags decide whether the buttons are enabled.
 * Click handlers are taken from impl.M() and are rebuilt, then passed to impl.g0, only when their
 * captured scope, context or launcher differ or the stored value is the empty marker. The list
 * section derives its title and subtitle from state with fallback defaults and hands a
 * SongActionTask to AppScreens.ItemListSection.
 */
package app.backup

import actions.LauncherAction
import android.content.Context
import android.support.v4.media.session.h_2
import app.music.ui.SongActionTask
import app.player2.MusicPlayerViewModel
import app.ui.screen.AppScreens
import com.daldafen.emo.utils.DataSyncManager.ImportResult
import app.layout.c1_2
import music.repository.SongRepository
import app.ui.layout.j6_2
import app.ui.layout.m0_2
import app.ui.layout.o0_2
import app.ui.layout.p1_2

import kotlinx.coroutines.CoroutineScope
import androidx.activity.compose.ManagedActivityResultLauncher
// Kind 0 renders the data sync card, any other kind renders a list header item.
class BackupScreenContent private constructor(
    val kind: Int,
    val header: Any?,
    val scope: CoroutineScope,
    val primaryDependency: Any?,
    val secondaryDependency: Any?,
    val context: Context,
    val textState: androidx.compose.runtime.MutableState<*>,
    val primaryOption: Any?,
    val detailState: androidx.compose.runtime.MutableState<*>,
    val secondaryOption: Any?,
    val extraState: androidx.compose.runtime.MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds a list-section instance with kind 1. The label goes to header, and repository and
     * viewModel go to the two dependency fields. nameState, descriptionState and itemsState go to
     * textState, detailState and extraState, and defaultName and defaultDescription go to
     * primaryOption and secondaryOption. The else branch of invoke casts the fields back in
     * exactly this layout, so reordering arguments here makes those casts throw at runtime.
     */
    constructor(
        label: String,
        scope: CoroutineScope,
        repository: SongRepository,
        viewModel: MusicPlayerViewModel,
        context: Context,
        nameState: androidx.compose.runtime.MutableState<*>,
        defaultName: String,
        descriptionState: androidx.compose.runtime.MutableState<*>,
        defaultDescription: String,
        itemsState: androidx.compose.runtime.MutableState<*>,
    ) : this(
        1,
        label,
        scope,
        repository,
        viewModel,
        context,
        nameState,
        defaultName,
        descriptionState,
        defaultDescription,
        itemsState,
    )

    /**
     * Builds the backup card with kind 0. successMessage becomes textState, importResult becomes
     * detailState and errorMessage becomes extraState. isExporting and isImporting become the two
     * dependency fields, and the export and import launchers become primaryOption and
     * secondaryOption. onHeaderAction becomes header and is later passed to p1_2.e with the header
     * icon; the kind 0 branch depends on this mapping for every cast.
     */
    constructor(
        onHeaderAction: Function0<Unit>,
        successMessage: androidx.compose.runtime.MutableState<*>,
        importResult: androidx.compose.runtime.MutableState<*>,
        errorMessage: androidx.compose.runtime.MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        exportLauncher: ManagedActivityResultLauncher<*, *>,
        importLauncher: ManagedActivityResultLauncher<*, *>,
        isExporting: androidx.compose.runtime.MutableState<*>,
        isImporting: androidx.compose.runtime.MutableState<*>,
    ) : this(
        0,
        onHeaderAction,
        scope,
        isExporting,
        isImporting,
        context,
        successMessage,
        exportLauncher,
        importResult,
        importLauncher,
        errorMessage,
    )

    /**
     * The receiver argument is never read. Both branches cast composerArg to w0.m_2 and changedArg
     * to Number, so passing arguments of any other type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // A click handler or task is created only when the value from impl.M() is this exact
        // object, compared by identity, or when a dependency check reports a change.
        val empty = w0.l_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                // This test passes only when bit 0x10 is set and bit 0x01 is clear, so 16 or 48
                // pass while 17 or 0 do not. Even then, the card is skipped through R() only if
                // D() also returns true.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return
                    }
                }
                val modifier = i1.n_2.a
                val cardPadding = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c(1.0f),
                    24f,
                )
                val topArrangement = d0.k.c
                val startAlignment = i1.b_2.m
                val columnPolicy = d0.y_2.a(topArrangement, startAlignment, composer, 0)
                // Every layout node in this card follows the same steps: the outer column, title
                // row, status box, help column and button column. P and m() are captured before
                // a0(), then l(nodeFactory) is called when O is true and j0() otherwise. Policy,
                // locals and modifier then go through w0.d_2.U, and the key is written only when O
                // is true or M() no longer equals the captured key.
                val impl = composer as w0.p_2
                val columnKey = impl.P
                val columnLocals = impl.m()
                val columnModifier = i1.a_2.c(cardPadding, composer)
                val nodeFactory = g2.i_2.b
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = g2.i_2.e
                w0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                val setLocals = g2.i_2.d
                w0.d_2.U(columnLocals, setLocals, composer)
                val setCompositeKey = g2.i_2.f
                if (impl.O || impl.M() != columnKey) {
                    w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = g2.i_2.c
                w0.d_2.U(columnModifier, setModifier, composer)

                // Title row
                val headerModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val rowPolicy = c1_2.a(d0.k.g, i1.b_2.k, composer, 54)
                val rowKey = impl.P
                val rowLocals = impl.m()
                val rowModifier = i1.a_2.c(headerModifier, composer)
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                w0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                w0.d_2.U(rowLocals, setLocals, composer)
                if (impl.O || impl.M() != rowKey) {
                    w.a_2.i(rowKey, impl, rowKey, setCompositeKey)
                }
                w0.d_2.U(rowModifier, setModifier, composer)
                val titleSize = h_2.M(20)
                val bold = u2.k.f
                val colorSchemeLocal = o0_2.a
                j6_2.b(
                    "数据同步", null, (impl.k(colorSchemeLocal) as m0_2).q, titleSize, bold, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 199686, 0, 131026,
                )
                val headerIcon = BackupComposableSingletons.headerIcon
                // The cast here requires header to be a Function0, which only the launcher
                // constructor supplies for kind 0. The q(true) that follows pairs with the title
                // row's a0().
                p1_2.e(header as Function0<Unit>, null, false, null, headerIcon, composer, 196608, 30)
                impl.q(true)

                val bodySize = h_2.M(14)
                // Body text reuses the title colour q from the scheme, drawn at 0.7f through
                // p1.x_2.b. The usage notes below are tinted the same way.
                val bodyColor = p1.x_2.b((impl.k(colorSchemeLocal) as m0_2).q, 0.7f)
                j6_2.b(
                    "可导出/导入你的收藏音乐、歌单、设置等数据，便于备份或迁移到其他设备。",
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), bodyColor, bodySize, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3126, 0, 131056,
                )
                // The same 16f spacer separates the description from the status box and the status
                // box from the buttons.
                val sectionSpacing = 16f
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifier, sectionSpacing), composer)

                // Status box: success message, import result, error message or usage notes
                val boxModifier = d0.b0_2.a(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f))
                val boxPolicy = d0.r_2.e(i1.b_2.a, false)
                val boxKey = impl.P
                val boxLocals = impl.m()
                val boxNodeModifier = i1.a_2.c(boxModifier, composer)
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                w0.d_2.U(boxPolicy, setMeasurePolicy, composer)
                w0.d_2.U(boxLocals, setLocals, composer)
                if (impl.O || impl.M() != boxKey) {
                    w.a_2.i(boxKey, impl, boxKey, setCompositeKey)
                }
                w0.d_2.U(boxNodeModifier, setModifier, composer)
                // Only one status panel is shown, chosen in this order: a non-null success
                // message, then a non-null ImportResult, then a non-null error string, and the
                // usage notes only when all three are null. If a success message and an error are
                // both set, only the success panel appears.
                val successState = textState
                val successMessage = successState.value as String?
                val errorState = extraState
                if (successMessage != null) {
                    // Each branch starts with its own W key and ends with q(false). The branches
                    // therefore stay balanced no matter which one runs.
                    impl.W(-446573459)
                    p1_2.c(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), null,
                        p1_2.i((impl.k(colorSchemeLocal) as m0_2).c, composer), null,
                        e1.c_2.b(-807984487, StateContent(0, successState), composer), composer, 196614, 26,
                    )
                    impl.q(false)
                } else if ((detailState.value as ImportResult?) != null) {
                    impl.W(-444921004)
                    val resultModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val result = (detailState.value as ImportResult?)!!
                    val containerColor: Long
                    // The container colour depends only on failCount. A value of 0 selects scheme
                    // colour c, while any other value, e.g. 3, selects colour y, the same colour
                    // the error panel uses.
                    if (result.failCount == 0) {
                        impl.W(539843607)
                        containerColor = (impl.k(colorSchemeLocal) as m0_2).c
                        impl.q(false)
                    } else {
                        impl.W(539847637)
                        containerColor = (impl.k(colorSchemeLocal) as m0_2).y
                        impl.q(false)
                    }
                    // The three status panels differ only in container colour and in the
                    // StateContent kind (0, 1 or 2) paired with the state it receives.
                    p1_2.c(
                        resultModifier, null, p1_2.i(containerColor, composer), null,
                        e1.c_2.b(859884802, StateContent(1, detailState), composer), composer, 196614, 26,
                    )
                    impl.q(false)
                } else if ((errorState.value as String?) != null) {
                    impl.W(-441075547)
                    p1_2.c(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), null,
                        p1_2.i((impl.k(colorSchemeLocal) as m0_2).y, composer), null,
                        e1.c_2.b(-1142426527, StateContent(2, errorState), composer), composer, 196614, 26,
                    )
                    impl.q(false)
                } else {
                    impl.W(-439601590)
                    val helpPolicy = d0.y_2.a(topArrangement, startAlignment, composer, 0)
                    val helpKey = impl.P
                    val helpLocals = impl.m()
                    val helpModifier = i1.a_2.c(modifier, composer)
                    impl.a0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    w0.d_2.U(helpPolicy, setMeasurePolicy, composer)
                    w0.d_2.U(helpLocals, setLocals, composer)
                    if (impl.O || impl.M() != helpKey) {
                        w.a_2.i(helpKey, impl, helpKey, setCompositeKey)
                    }
                    w0.d_2.U(helpModifier, setModifier, composer)
                    val semiBold = u2.k.d
                    val helpTitleSize = h_2.M(16)
                    j6_2.b(
                        "使用说明:", null, (impl.k(colorSchemeLocal) as m0_2).q, helpTitleSize, semiBold, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 199686, 0, 131026,
                    )
                    d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifier, 8f), composer)
                    impl.W(746894899)
                    // The five bullet lines are fixed text. Each line gets a_2.k(modifier, 0.0f,
                    // 2f, 1) and the 0.7f tint, and the list is created anew on every invoke.
                    for (line in listOf(
                        "• 导出：生成备份文件，在分享界面选择保存位置",
                        "• 可保存到云盘、发送给他人或保存到文件管理器",
                        "• 导入：选择之前导出的 .json 备份文件",
                        "• 导入会覆盖本地数据，请提前备份",
                        "• 建议定期导出数据防止丢失",
                    )) {
                        val lineSize = h_2.M(14)
                        val lineColor = p1.x_2.b((impl.k(o0_2.a) as m0_2).q, 0.7f)
                        j6_2.b(
                            line, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 2f, 1), lineColor,
                            lineSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056,
                        )
                    }
                    // These three calls close, in order, the W opened before the loop, the help
                    // column's a0() and the help branch's W.
                    impl.q(false)
                    impl.q(true)
                    impl.q(false)
                }
                // Pairs with the status box's a0(). It runs after whichever panel was chosen.
                impl.q(true)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifier, sectionSpacing), composer)

                // Export and import buttons
                val buttonsModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                // The two buttons sit in a column spaced by d0.k.g(12f), and each button fills the
                // width with 1.0f.
                val buttonsPolicy = d0.y_2.a(d0.k.g(12f), startAlignment, composer, 6)
                val buttonsKey = impl.P
                val buttonsLocals = impl.m()
                val buttonsNodeModifier = i1.a_2.c(buttonsModifier, composer)
                val buttonsNodeFactory = g2.i_2.b
                impl.a0()
                if (impl.O) {
                    impl.l(buttonsNodeFactory)
                } else {
                    impl.j0()
                }
                w0.d_2.U(buttonsPolicy, g2.i_2.e, composer)
                w0.d_2.U(buttonsLocals, g2.i_2.d, composer)
                val buttonsSetKey = g2.i_2.f
                if (impl.O || impl.M() != buttonsKey) {
                    w.a_2.i(buttonsKey, impl, buttonsKey, buttonsSetKey)
                }
                w0.d_2.U(buttonsNodeModifier, g2.i_2.c, composer)
                // The two dependency fields hold the isExporting and isImporting states placed
                // there by the launcher constructor.
                val isExporting = primaryDependency as androidx.compose.runtime.MutableState<*>
                val exporting = isExporting.value as Boolean
                val isImporting = secondaryDependency as androidx.compose.runtime.MutableState<*>
                // Export is enabled only when both flags are false; for example, exporting=false
                // with importing=true gives false, so a running import also blocks export. A null
                // value in either state throws on the Boolean cast.
                val exportEnabled = !exporting && !(isImporting.value as Boolean)
                val exportModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val buttonColors = t0.y_2.a((impl.k(o0_2.a) as m0_2).a, 0L, composer, 14)
                impl.W(540064652)
                val coroutineScope = scope
                // The results of h() are combined with the non-short-circuit or, so all three
                // checks run on every call. isExporting, errorState and successState are captured
                // by ExportAction but are not part of the check.
                val scopeChanged = impl.h(coroutineScope)
                val screenContext = context
                val contextChanged = scopeChanged or impl.h(screenContext)
                val exportLauncher = primaryOption as ManagedActivityResultLauncher<*, *>
                val launcherChanged = contextChanged or impl.h(exportLauncher)
                var exportClick = impl.M()
                // When no check reports a change and M() does not return the empty marker, the
                // ExportAction stored earlier is reused unchanged.
                if (launcherChanged || exportClick === empty) {
                    exportClick = ExportAction(
                        coroutineScope,
                        screenContext,
                        isExporting,
                        errorState,
                        successState,
                        exportLauncher,
                    )
                    impl.g0(exportClick)
                }
                val onExport = exportClick as Function0<Unit>
                impl.q(false)
                // The export button's content is StateContent(3, isExporting). The 805306416 and
                // 488 arguments are passed through as given.
                p1_2.b(
                    onExport, exportModifier, exportEnabled, null, buttonColors, null, null, null,
                    e1.c_2.b(333743631, StateContent(3, isExporting), composer), composer, 805306416, 488,
                )
                // Import uses the same rule as export and reads both flags again, so the two
                // buttons are always enabled or disabled together.
                val importEnabled = !(isExporting.value as Boolean) && !(isImporting.value as Boolean)
                val importModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                impl.W(540146253)
                val importLauncher = secondaryOption as ManagedActivityResultLauncher<*, *>
                val importLauncherChanged = impl.h(importLauncher)
                var importClick = impl.M()
                if (importLauncherChanged || importClick === empty) {
                    // The import handler is a LauncherAction over importLauncher with argument 1.
                    // Only a changed importLauncher or the empty marker causes it to be rebuilt.
                    importClick = LauncherAction(importLauncher, 1)
                    impl.g0(importClick)
                }
                val onImport = importClick as Function0<Unit>
                impl.q(false)
                p1_2.g(
                    onImport, importModifier, importEnabled, null, null, null, null,
                    e1.c_2.b(1510903057, StateContent(4, isImporting), composer), composer, 805306416, 504,
                )
                // The first q(true) closes the button column and the second closes the outer
                // column opened at the start of the card.
                impl.q(true)
                impl.q(true)
                return
            }

            else -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return
                    }
                }
                // An empty name falls back to the default: name "" with defaultName "Rules" gives
                // title "Rules". A name of " " is not empty and is kept as it is. The description
                // and subtitle follow the same rule.
                val name = textState.value as String
                val title = if (name.length == 0) primaryOption as String else name
                val description = detailState.value as String
                val subtitle = if (description.length == 0) secondaryOption as String else description
                val itemsState = extraState
                // Both size and items read the same state, and a value that is not a List throws
                // on the cast.
                val size = (itemsState.value as List<*>).size
                val items = itemsState.value as List<*>
                val impl = composer as w0.p_2
                impl.W(-1927983203)
                val coroutineScope = scope
                val scopeChanged = impl.h(coroutineScope)
                // The task is rebuilt when scope, repository, view model or context change.
                // itemsState is not checked, and the task receives the MutableState object itself
                // rather than its current list.
                val repository = primaryDependency as SongRepository
                val dependenciesChanged = scopeChanged or impl.h(repository) or
                    impl.h(secondaryDependency as MusicPlayerViewModel)
                val screenContext = context
                val contextChanged = dependenciesChanged or impl.h(screenContext)
                var action = impl.M()
                if (contextChanged || action === empty) {
                    val task = SongActionTask(
                        ctx = screenContext,
                        viewModel = secondaryDependency as MusicPlayerViewModel,
                        tempRules = itemsState as androidx.compose.runtime.MutableState<List<com.daldafen.emo.utils.SourceRule>>,
                        repositoryHolder = repository,
                        scope = coroutineScope,
                    )
                    impl.g0(task)
                    action = task
                }
                val onAction = action as Function0<Unit>
                impl.q(false)
                // header must be the String label from the list constructor. ItemListSection
                // receives title, subtitle, item count, label, items, the task as the action, impl
                // and 0.
                AppScreens.ItemListSection(title, subtitle, size, header as String, items, onAction, impl, 0)
                return
            }
        }
    }
}
