/*
 * Draws three kinds of Compose content, selected by kind. Kind 0 lays out a column with a tab row
 * and then either a placeholder or a list of local songs. Kind 1 places a settings section for
 * playback control, and any other value builds two menu entries for an OnlineSong. The seven
 * fields carry different things for each kind, and invoke casts them to what its branch expects,
 * so the values supplied must match the kind. Callbacks built from the fields are kept in the
 * composer's remembered slots and rebuilt only when the values they capture change.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import g2.i_2 as ComposeUiNode
import androidx.compose.ui.unit.dp
import app.music.PlaybackController
import app.music.ui.common.TabRowContent
import app.music.ui.components.EmptyListPlaceholder
import app.music.ui.components.SettingsSection
import app.player2.MusicPlayerViewModel as MusicViewModel
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong

class PlayerScreenContent : (Any?, Composer, Int) -> Unit {
    val kind: Int
    /**
     * In kind 0, data is the song list; in kind 1, it is a MutableState; otherwise it is the
     * OnlineSong the menu acts on.
     */
    val data: Any?
    val contents: Any?
    val context: Context
    /**
     * In kind 0, onSelect and onAction are one-argument functions, and in kind 1 both are
     * MutableState values. In the menu branch, onSelect is the song callback and onAction is a
     * MutableState<Boolean>.
     */
    val onSelect: Any?
    val onAction: Any?
    val state: MutableState<*>

    /**
     * Takes onAction as a MutableState, which matches how kinds 1 and higher read it.
     */
    constructor(
        data: Any?,
        contents: Any?,
        context: Context,
        onSelect: Any?,
        onAction: MutableState<*>,
        state: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.data = data
        this.contents = contents
        this.context = context
        this.onSelect = onSelect
        this.onAction = onAction
        this.state = state
    }

    /**
     * Fixes kind to 0: data is the song list, contents holds the tab titles and state holds the
     * selected tab index.
     */
    constructor(
        data: List<*>,
        onSelect: Function1<*, *>,
        onAction: Function1<*, *>,
        context: Context,
        state: MutableIntState,
        contents: List<*>
    ) {
        this.kind = 0
        this.data = data
        this.onSelect = onSelect
        this.onAction = onAction
        this.context = context
        this.state = state
        this.contents = contents
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        first: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
        0 -> {
            val paddingValues = first as PaddingValues
            var dirty = changed
            // Bit 4 marks changed padding and bit 2 unchanged padding. For example, changed = 0x10
            // with unchanged padding gives 0x10 | 2 = 18, so the branch is skipped.
            if ((changed and 6) == 0) {
                dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Column layout node holding the tab row and the song list.
            val columnModifier = Modifier.fillMaxSize().padding(paddingValues)
            val measurePolicy = d0.y_2.a(d0.k.c, i1.b_2.m, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = i1.a_2.c(columnModifier, composer)
            val factory = ComposeUiNode.Constructor
            // A node is created while the composer is inserting and reused otherwise. The setters
            // below then apply the measure policy, locals, key hash and modifier, and endNode at
            // the end of this branch closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            w0.d_2.U(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
            w0.d_2.U(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                w.a_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            w0.d_2.U(materializedModifier, ComposeUiNode.SetModifier, composer)
            // Reading intValue during composition makes this content recompose when the selected
            // tab changes.
            val selectedTab = state as MutableIntState
            val selectedIndex = selectedTab.intValue
            val tabRowModifier = Modifier.fillMaxWidth()
            val colorSchemeLocal = t0.o0_2.a
            val containerColor = composer.consume(colorSchemeLocal).n
            val contentColor = composer.consume(colorSchemeLocal).a
            val tabTitles = contents as List<*>
            t0.d6_2.a(
                selectedIndex,
                tabRowModifier,
                containerColor,
                contentColor,
                16.dp,
                null,
                null,
                e1.c_2.b(2102915277, TabRowContent(tabTitles, selectedTab, 2), composer),
                composer,
                12607536
            )
            val songs = data as List<*>
            // Empty and non-empty lists use groups with different keys, so switching between them
            // replaces the content rather than reusing the other branch's slots.
            if (songs.isEmpty()) {
                composer.startReplaceableGroup(-121425158)
                EmptyListPlaceholder(composer, 6)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-121299918)
                val listModifier = Modifier.fillMaxSize()
                val contentPadding = androidx.compose.foundation.layout.a_2.a(8.dp, 1)
                composer.startReplaceableGroup(688829047)
                // The list content captures songs, both callbacks and context. A new instance or
                // changed callback among them rebuilds it; otherwise the remembered
                // SongListContent is reused.
                val songsChanged = composer.changedInstance(songs)
                val select = onSelect as Function1<*, *>
                val selectInvalid = songsChanged or composer.changed(select)
                val action = onAction as Function1<*, *>
                val actionInvalid = selectInvalid or composer.changed(action)
                val context = context
                val contentInvalid = actionInvalid or composer.changedInstance(context)
                var rememberedContent = composer.rememberedValue()
                if (contentInvalid || rememberedContent === Composer.Empty) {
                    // The casts to LocalSong types are unchecked, so a wrong element shows up only
                    // where it is used.
                    val listContent = SongListContent(songs as List<LocalSong>, 0, select as (LocalSong) -> Unit, action as (LocalSong) -> Unit)
                    composer.updateRememberedValue(listContent)
                    rememberedContent = listContent
                }
                val listContent = rememberedContent as Function1<*, *>
                composer.endReplaceableGroup()
                a.a_2.b(listModifier, null, contentPadding, null, null, null, false, listContent, composer, 390, 250)
                composer.endReplaceableGroup()
            }
            composer.endNode()
        }
        1 -> {
            val item = first as LazyItemScope
            // Skipping needs bit 0x10 set and bit 0x01 clear; the LazyItemScope itself is never
            // compared.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // In this branch data, onSelect and onAction are MutableState values, contents is the
            // PlaybackController and state is a further state; all go straight into
            // PlaybackControlContent.
            val actionState = onAction as MutableState<*>
            val dialogState = state
            val dataState = data as MutableState<*>
            val controller = contents as PlaybackController
            val context = context
            val selectState = onSelect as MutableState<*>
            SettingsSection(
                "播放控制",
                e1.c_2.b(
                    1955911260,
                    PlaybackControlContent(dataState, controller, context, selectState, actionState, dialogState),
                    composer
                ),
                composer,
                54
            )
        }
        else -> {
            val scope = first as ColumnScope
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The first entry's label and icon come from SongMenuSingletons, so only its click
            // action depends on the fields.
            val firstText = SongMenuSingletons.firstItemText
            composer.startReplaceableGroup(-624974794)
            val song = data as OnlineSong
            val songChanged = composer.changedInstance(song)
            val viewModel = contents as MusicViewModel
            // The first action is rebuilt when the song, view model or context instance changes.
            // onAction is read only at rebuild time, so a new menu state alone keeps the old
            // action.
            val viewModelInvalid = songChanged or composer.changedInstance(viewModel)
            val context = context
            val firstInvalid = viewModelInvalid or composer.changedInstance(context)
            // The two remembered actions occupy consecutive slots in this order, and each read
            // must stay in this order to find its own value.
            var rememberedFirstAction = composer.rememberedValue()
            if (firstInvalid || rememberedFirstAction === Composer.Empty) {
                val menuState = onAction as MutableState<*>
                val firstAction = SongMenuAction(song, viewModel, context, menuState, 0)
                composer.updateRememberedValue(firstAction)
                rememberedFirstAction = firstAction
            }
            val onFirstClick = rememberedFirstAction as () -> Unit
            composer.endReplaceableGroup()
            t0.n_2.b(firstText, onFirstClick, null, SongMenuSingletons.firstItemIcon, false, null, null, composer, 3078, 500)
            val dialogState = state
            // Both the label and the icon of the second entry come from MenuItemContent over the
            // shared state, with 2 and 3 as the first argument.
            val secondText = e1.c_2.b(243384879, MenuItemContent(2, dialogState), composer)
            composer.startReplaceableGroup(-624947441)
            val contextChanged = composer.changedInstance(context)
            // Rebuilt when the song, context or onSelect changes; both MutableState values are
            // captured only at build time.
            val secondInvalid = composer.changedInstance(song) or contextChanged or
                composer.changed(onSelect as Function1<*, *>)
            var rememberedSecondAction = composer.rememberedValue()
            if (secondInvalid || rememberedSecondAction === Composer.Empty) {
                val menuSong = data as OnlineSong
                val callback = onSelect as Function1<*, *>
                val menuState = onAction as MutableState<*>
                // The casts to MutableState<Boolean> are unchecked, so a state of another type
                // fails only when its value is used as a Boolean.
                val secondAction = SongMenuCallbackAction(context, menuSong, callback as (OnlineSong) -> Unit,
                    state as MutableState<Boolean>, menuState as MutableState<Boolean>)
                composer.updateRememberedValue(secondAction)
                rememberedSecondAction = secondAction
            }
            val onSecondClick = rememberedSecondAction as () -> Unit
            composer.endReplaceableGroup()
            t0.n_2.b(
                secondText,
                onSecondClick,
                null,
                e1.c_2.b(2066919730, MenuItemContent(3, dialogState), composer),
                false,
                null,
                null,
                composer,
                3078,
                500
            )
        }
        }
    }
}
