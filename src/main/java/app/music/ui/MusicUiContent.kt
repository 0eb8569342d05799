/*
 * Implements Function3 over a stored data value, callback and kind, and its invoke emits one of
 * seven bodies for the scope it receives, chosen by kind. The bodies are a t0.p1_2.e call made
 * only for a non-empty list, a layout built from an OnlineSong, one entry per MenuOption, an icon
 * with a label looked up from state, a layout built from a UserPlaylistInfo, a search history
 * section wired to a view model, and a titled column that then runs a nested content lambda. Every
 * branch starts with the same changed-flag check, which may return early. Nested layout nodes are
 * started through the composer and matched in order before Unit is returned.
 */
package app.music.ui

import app.music.common.MenuItemLabel
import app.screen.UiEventAction
import app.music.search.SearchHistorySection
import app.player2.SearchViewModel
import images.SingletonAsyncImageKt
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.UserPlaylistInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
/**
 * kind decides how data and callback are cast: 0 List and Function0, 1 OnlineSong and Function0, 2
 * a (MenuOption) -> Unit and MenuOption, 3 List of Pair and MutableState<Any?>, 4 UserPlaylistInfo and
 * Function0, 5 SearchViewModel and MutableState<Any?>, otherwise String and e1.b_2. A wrong pairing fails
 * with ClassCastException only when invoked.
 */
@Suppress("UNCHECKED_CAST")
class MusicUiContent(
    @JvmField val data: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // The click handler comes first here but is stored as the callback.
    constructor(callback: Function0<*>, data: Any?, kind: Int) : this(data, callback, kind)

    /**
     * Returns Unit on every path. scope, composerArg and changedArg are cast per branch, so a
     * scope of the wrong receiver type or a non-Number changedArg throws ClassCastException before
     * anything is emitted.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read once for all branches. rectangleShape is used only by kinds
        // 1 and 4, and emptySlot only by kinds 2 and 5.
        val rectangleShape = p1.s0_2.a
        val emptySlot = w0.l_2.a
        val modifier = i1.n_2.a
        when (kind) {
            0 -> {
                val rowScope = scope as RowScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                // The mask keeps bits 0x10 and 0x01, and the test holds only when 0x10 is set and
                // 0x01 is clear. For example, changed = 16 gives 16 and goes on to D(), while 17
                // gives 17 and 0 gives 0, so for those the body always runs. When D() returns
                // true, R() is called and the branch returns without emitting.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // An empty list emits nothing beyond the flag check. Any non-empty list, whatever
                // its contents, passes callback to t0.p1_2.e with the icon from
                // ComposableKeyHolder.keyC.
                if (!(data as List<*>).isEmpty()) {
                    val actionIcon = ComposableKeyHolder.keyC
                    t0.p1_2.e(callback as Function0<Unit>, null, false, null, actionIcon, composer, 196608, 30)
                }
                return Unit
            }
            1 -> {
                val columnScope = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // The same 12f feeds both the row's a_2.i call and the d0.c_2.b call after the
                // cover, so changing it moves both.
                val padding = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
                val verticalCenter = i1.b_2.k
                val rowPolicy = d0.c1_2.a(d0.k.a, verticalCenter, composer, 48)
                // This is the same composer object cast to w0.p_2, and all node calls below go
                // through it. The three node blocks in this branch reuse the constructor and
                // setter references taken in the row block.
                val composerImpl = composer as w0.p_2
                // Row node: create or reuse it, then set policy, locals, key hash and modifier.
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = i1.a_2.c(rowModifier, composer)
                val constructor = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.i_2.e
                w0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                val setLocals = g2.i_2.d
                w0.d_2.U(rowLocals, setLocals, composer)
                val setKeyHash = g2.i_2.f
                // The key hash is written when O is true, or when M() returns a value different
                // from the hash captured before a0(). Otherwise the stored value is left as is.
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = g2.i_2.c
                w0.d_2.U(rowMaterialized, setModifier, composer)
                // The cover box uses 50f with k0.f_2.a(6) here, against 60f and 8 in kind 4. Its
                // background color is the r field of the t0.m0_2 read from colorLocal.
                val coverModifier = a.a_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 50f), k0.f_2.a(6))
                val colorLocal = t0.o0_2.a
                val themeComposer = composer as w0.p_2
                val coverBackground = androidx.compose.foundation.a_2.b(coverModifier, (themeComposer.k(colorLocal) as t0.m0_2).r, rectangleShape)
                val boxPolicy = d0.r_2.e(i1.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = i1.a_2.c(coverBackground, composer)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(boxPolicy, setMeasurePolicy, composer)
                w0.d_2.U(boxLocals, setLocals, composer)
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                w0.d_2.U(boxMaterialized, setModifier, composer)
                val song = data as OnlineSong
                // A non-empty pic takes the AsyncImage_gl8XCv8 path with the song name as second
                // argument. An empty pic instead passes a fixed string to t0.j6_2.b at size
                // h_2.M(20), using theme field a as color.
                if (song.pic.length > 0) {
                    // Each arm of this if calls W(...) with its own key and later q(false), so
                    // exactly one such pair runs whichever arm is taken.
                    composerImpl.W(463546899)
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        song.pic, song.name,
                        androidx.compose.foundation.layout.d_2.c(1.0f), null, null, null, e2.i_2.a, 0.0f, null,
                        0, false, null, composer, 1573248, 0, 4024)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(463835199)
                    val noteSize = android.support.v4.media.session.h_2.M(20)
                    t0.j6_2.b("\u266a", null, (themeComposer.k(colorLocal) as t0.m0_2).a, noteSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058)
                    composerImpl.q(false)
                }
                // In this branch a0() is called three times and q(true) three times. This first
                // q(true) follows the a0() made for the cover box, and the text column's a0()
                // comes after it, so keep these calls paired in this order when editing.
                composerImpl.q(true)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, padding), composer)
                val textModifier = app.layout.f1_2.a(modifier, 1.0f)
                val columnPolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = i1.a_2.c(textModifier, composer)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                w0.d_2.U(columnLocals, setLocals, composer)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composer)
                t0.j6_2.b(song.name, null, 0L, android.support.v4.media.session.h_2.M(16), u2.k.d, 0L, null,
                    0L, 2, false, 1, 0, null, composer, 199680, 3120, 120790)
                // Built by plain concatenation: artist "A" and album "B" give "A - B". The
                // subtitle color comes from p1.x_2.b applied to theme field q and 0.6f.
                val subtitle = song.artist + " - " + song.album
                val subtitleSize = android.support.v4.media.session.h_2.M(14)
                t0.j6_2.b(subtitle, null, p1.x_2.b((themeComposer.k(colorLocal) as t0.m0_2).q, 0.6f), subtitleSize, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, 3072, 3120, 120818)
                composerImpl.q(true)
                val buttonModifier = androidx.compose.foundation.layout.d_2.l(modifier, 40f)
                val buttonIcon = ScreenComposables.footerKey
                // The callback is cast to Function0<Unit> and passed with a 40f-sized modifier,
                // unlike kind 4, which passes null.
                t0.p1_2.e(callback as Function0<Unit>, buttonModifier, false, null, buttonIcon, composer, 196656, 28)
                // Third q(true), matching the row's a0(); after it the branch returns.
                composerImpl.q(true)
                return Unit
            }
            2 -> {
                val columnScope = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Iterates every MenuOption in values() order. For each one it builds a label
                // through e1.c_2.b with MenuItemLabel(callback, option, 6) and passes it with a
                // click action to t0.n_2.b.
                for (option in MenuOption.values()) {
                    val label = e1.c_2.b(-1173486382, MenuItemLabel(callback as MenuOption, option, 6), composer)
                    val composerImpl = composer as w0.p_2
                    composerImpl.W(759355677)
                    val onSelect = data as (MenuOption) -> Unit
                    // Uses or, not ||, so f is called on both onSelect and option on every pass.
                    // invalid is true if either call returns true.
                    val invalid = composerImpl.f(onSelect) or composerImpl.f(option)
                    var onClick = composerImpl.M()
                    // The value from M() is kept when neither f call returned true and it is not
                    // emptySlot. Otherwise a new UiEventAction(onSelect, option, 10) replaces it
                    // through g0.
                    if (invalid || onClick == emptySlot) {
                        onClick = UiEventAction(onSelect, option, 10)
                        composerImpl.g0(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    composerImpl.q(false)
                    // The action passed is the one taken from the slot, either reused or just
                    // stored, so each option gets the action built with that option.
                    t0.n_2.b(label, clickAction, null, null, false, null, null, composerImpl, 6, 508)
                }
                return Unit
            }
            3 -> {
                val rowScope = scope as RowScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                val icon = a.a_2.x()
                val colorLocal = t0.o0_2.a
                t0.h1_2.a(icon, null, null, ((composer as w0.p_2).k(colorLocal) as t0.m0_2).a, composer, 48, 4)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, 8f), composer)
                // Shows the label of the entry whose key matches the current state value.
                val iterator = (data as List<*>).iterator()
                // Linear search: with data [("a","Alpha"),("b","Beta")] and state value "b", the
                // first pair is skipped and "Beta" is passed to t0.j6_2.b before break. With value
                // "c" the iterator runs out and NoSuchElementException is thrown, and an empty
                // list throws at once.
                while (true) {
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    val entry = iterator.next() as Pair<*, *>
                    val key = entry.first
                    // The state value is cast to String on each comparison, so a non-String value
                    // throws ClassCastException at the first pair. The second element of the
                    // matching pair must itself be a String.
                    if (key == ((callback as androidx.compose.runtime.MutableState<*>).value as String)) {
                        t0.j6_2.b(entry.second as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            131070)
                        break
                    }
                }
                return Unit
            }
            4 -> {
                val columnScope = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // Same row, box and column node sequence as kind 1, with 12f row padding, a 60f
                // cover with k0.f_2.a(8), and a 16f d0.c_2.b call after the cover.
                val rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, 12f)
                val verticalCenter = i1.b_2.k
                val rowPolicy = d0.c1_2.a(d0.k.a, verticalCenter, composer, 48)
                val composerImpl = composer as w0.p_2
                // Row node: create or reuse it, then set policy, locals, key hash and modifier.
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = i1.a_2.c(rowModifier, composer)
                val constructor = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.i_2.e
                w0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                val setLocals = g2.i_2.d
                w0.d_2.U(rowLocals, setLocals, composer)
                val setKeyHash = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = g2.i_2.c
                w0.d_2.U(rowMaterialized, setModifier, composer)
                val coverModifier = a.a_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 60f), k0.f_2.a(8))
                val colorLocal = t0.o0_2.a
                val themeComposer = composer as w0.p_2
                val coverBackground = androidx.compose.foundation.a_2.b(coverModifier, (themeComposer.k(colorLocal) as t0.m0_2).r, rectangleShape)
                val boxPolicy = d0.r_2.e(i1.b_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = i1.a_2.c(coverBackground, composer)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(boxPolicy, setMeasurePolicy, composer)
                w0.d_2.U(boxLocals, setLocals, composer)
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                w0.d_2.U(boxMaterialized, setModifier, composer)
                val info = data as UserPlaylistInfo
                // An empty img falls back to the a_2.x() icon at 32f, with the string "Playlist"
                // and tint field a. Otherwise the image loads from img with the playlist name.
                if (info.img.length > 0) {
                    composerImpl.W(57353604)
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        info.img, info.name,
                        androidx.compose.foundation.layout.d_2.c(1.0f), null, null, null, e2.i_2.a, 0.0f, null,
                        0, false, null, composer, 1573248, 0, 4024)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(57652599)
                    val icon = a.a_2.x()
                    val tint = (themeComposer.k(colorLocal) as t0.m0_2).a
                    t0.h1_2.a(icon, "Playlist", androidx.compose.foundation.layout.d_2.l(modifier, 32f), tint, composer, 432, 0)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                d0.c_2.b(androidx.compose.foundation.layout.d_2.p(modifier, 16f), composer)
                val textModifier = app.layout.f1_2.a(modifier, 1.0f)
                val columnPolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = i1.a_2.c(textModifier, composer)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                w0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                w0.d_2.U(columnLocals, setLocals, composer)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, setModifier, composer)
                val name = info.name
                val titleWeight = u2.k.f
                t0.j6_2.b(name, null, 0L, android.support.v4.media.session.h_2.M(16), titleWeight, 0L, null, 0L, 2, false, 1,
                    0, null, composer, 199680, 3120, 120790)
                // A 4f d0.c_2.b call sits between the name and the source line.
                d0.c_2.b(androidx.compose.foundation.layout.d_2.f(modifier, 4f), composer)
                // platform is matched as an exact, case-sensitive string against five codes, so
                // any other value, such as "WY", takes the else text.
                val platform = info.platform
                // Display name of the playlist's source platform.
                val source = when (platform) {
                    "wy" -> "\u7f51\u6613\u4e91\u97f3\u4e50"
                    "qq" -> "QQ\u97f3\u4e50"
                    "mg" -> "\u54aa\u5495\u97f3\u4e50"
                    "kw" -> "\u9177\u6211\u97f3\u4e50"
                    "kg" -> "\u9177\u72d7\u97f3\u4e50"
                    else -> "\u672a\u77e5\u5e73\u53f0"
                }
                // The prefix is joined directly to the chosen name, so code "qq" yields the prefix
                // followed by the text of the "qq" arm.
                val sourceText = "\u6765\u81ea: " + source
                val sourceSize = android.support.v4.media.session.h_2.M(12)
                t0.j6_2.b(sourceText, null, p1.x_2.b((themeComposer.k(colorLocal) as t0.m0_2).q, 0.7f), sourceSize, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3072, 0, 131058)
                composerImpl.q(true)
                val buttonIcon = AppLocalsExtra.slot8
                // Here callback gets a null modifier and the icon AppLocalsExtra.slot8. The
                // following q(true) is the third, matching the row's a0().
                t0.p1_2.e(callback as Function0<Unit>, null, false, null, buttonIcon, composer, 196608, 30)
                composerImpl.q(true)
                return Unit
            }
            5 -> {
                val itemScope = scope as LazyItemScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // The state value is read during this invoke and must be a List, or the cast
                // throws. It is passed unchanged to searchHistory.
                val history = (callback as androidx.compose.runtime.MutableState<*>).value as List<*>
                val composerImpl = composer as w0.p_2
                composerImpl.W(510278407)
                val viewModel = data as SearchViewModel
                // Three separate groups (keys 510278407, 510284362, 510290455) each check
                // h(viewModel) and reuse their stored handler unless that call returns true or the
                // slot holds emptySlot. The handlers are SearchActionHandler with 3 and 4 and
                // ViewModelActions with 5, all built from the same view model.
                val clickInvalid = composerImpl.h(viewModel)
                var onItemClick = composerImpl.M()
                if (clickInvalid || onItemClick == emptySlot) {
                    onItemClick = SearchActionHandler(viewModel, 3)
                    composerImpl.g0(onItemClick)
                }
                val itemClick = onItemClick as (String) -> Unit
                composerImpl.q(false)
                composerImpl.W(510284362)
                val deleteInvalid = composerImpl.h(viewModel)
                var onItemDelete = composerImpl.M()
                if (deleteInvalid || onItemDelete == emptySlot) {
                    onItemDelete = SearchActionHandler(viewModel, 4)
                    composerImpl.g0(onItemDelete)
                }
                val itemDelete = onItemDelete as (String) -> Unit
                composerImpl.q(false)
                composerImpl.W(510290455)
                val clearInvalid = composerImpl.h(viewModel)
                var onClear = composerImpl.M()
                if (clearInvalid || onClear == emptySlot) {
                    onClear = ViewModelActions(viewModel, 5)
                    composerImpl.g0(onClear)
                }
                val clearAction = onClear as Function0<Unit>
                composerImpl.q(false)
                // The two (String) -> Unit handlers and the Function0 are passed in the order item
                // click, item delete, clear, followed by composerImpl and 0.
                SearchHistorySection.searchHistory(history, itemClick, itemDelete, clearAction, composerImpl, 0)
                return Unit
            }
            else -> {
                val columnScope = scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as w0.p_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return Unit
                    }
                }
                // companion repeats the i1.n_2.a value held in modifier. The 16f padding is used
                // both for the column's a_2.i call and as the fourth argument of a_2.m for the
                // title.
                val companion = i1.n_2.a
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.i(companion, padding)
                val columnPolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composer, 0)
                val composerImpl = composer as w0.p_2
                // Column node: create or reuse it, then set policy, locals, key hash and modifier.
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = i1.a_2.c(columnModifier, composer)
                val constructor = g2.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                // The setter references are passed inline here instead of through locals, but they
                // are the same g2.i_2 fields the other branches use.
                w0.d_2.U(columnPolicy, g2.i_2.e, composer)
                w0.d_2.U(columnLocals, g2.i_2.d, composer)
                val setKeyHash = g2.i_2.f
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                w0.d_2.U(columnMaterialized, g2.i_2.c, composer)
                // d0.b0_2.a is handed to the callback as its scope argument in place of the
                // incoming scope.
                val columnScopeInstance = d0.b0_2.a
                val titleSize = android.support.v4.media.session.h_2.M(18)
                val titleWeight = u2.k.f
                val colorLocal = t0.o0_2.a
                val titleColor = ((composer as w0.p_2).k(colorLocal) as t0.m0_2).a
                val titleModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 0.0f, 0.0f, padding, 7)
                // data must be a String used as the title. After it, callback must be an e1.b_2
                // and is invoked with the column scope, the composer and 6, before the single
                // q(true) that matches this branch's a0().
                t0.j6_2.b(data as String, titleModifier, titleColor, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024)
                (callback as e1.b_2).invoke(columnScopeInstance, composer, 6)
                composerImpl.q(true)
                return Unit
            }
        }
    }
}
