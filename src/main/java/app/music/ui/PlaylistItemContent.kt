/*
 * Renders one row of a lazy list of playlists, choosing the row type by kind. Kind 0 shows a
 * UserPlaylistInfo through playlistRow, and any other kind shows a PlaylistSimple card. Clicking a
 * user playlist calls importPlaylistDialog, and long-pressing it stores that playlist in
 * selection. Clicking a card calls openPlaylist with the context and selection. Each lambda is
 * remembered in the composer and rebuilt only when its captured values change.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.daldafen.emo.data.model.UserPlaylistInfo

/**
 * items must hold UserPlaylistInfo for kind 0 and PlaylistSimple otherwise, or the cast fails when
 * the row is composed.
 */
class PlaylistItemContent(
    val items: List<Any?>,
    val context: Context,
    val selection: MutableState<Any?>,
    val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // 4 or 32 mark a changed item or index, and 2 or 16 an unchanged one; they are filled in
        // only when the caller left those bits unset.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing the row depends on has changed, so the previous content is reused.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
        0 -> {
            val info = items[index] as UserPlaylistInfo
            composer.startReplaceableGroup(1554167825)
            val context = context
            composer.startReplaceableGroup(188684751)
            // The click lambda is rebuilt when the context instance or the playlist info changes,
            // since it captures both.
            val clickInvalid = composer.changedInstance(context) or composer.changed(info)
            var rememberedClick = composer.rememberedValue()
            if (clickInvalid || rememberedClick === Composer.Empty) {
                rememberedClick = { importPlaylistDialog(context, info) }
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            val selection = selection
            // The long-press lambda has its own group and slot. Only info is checked, and the
            // lambda writes info into selection so readers of that state see the long-pressed
            // playlist.
            composer.startReplaceableGroup(188702677)
            val longClickInvalid = composer.changed(info)
            var rememberedLongClick = composer.rememberedValue()
            if (longClickInvalid || rememberedLongClick === Composer.Empty) {
                rememberedLongClick = { selection.value = info }
                composer.updateRememberedValue(rememberedLongClick)
            }
            val onLongClick = rememberedLongClick as () -> Unit
            composer.endReplaceableGroup()
            playlistRow(info, onClick, onLongClick, composer, 0)
            composer.endReplaceableGroup()
        }
        else -> {
            val playlist = items[index] as PlaylistSimple
            composer.startReplaceableGroup(-1914781235)
            val modifier = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-1447237001)
            val context = context
            // Rebuilt on a new context instance or a changed playlist; selection is captured too
            // but not compared.
            val clickInvalid = composer.changedInstance(context) or composer.changed(playlist)
            var rememberedClick = composer.rememberedValue()
            if (clickInvalid || rememberedClick === Composer.Empty) {
                rememberedClick = { openPlaylist(context, playlist, selection) }
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()
            // The card receives the clickable modifier and content built by PlaylistCardContent
            // over this playlist.
            t0.p1_2.c(
                modifier.clickable(onClick = onClick),
                k0.f_2.a(10),
                null,
                null,
                e1.c_2.b(-42452515, PlaylistCardContent(playlist, 1), composer),
                composer,
                196608,
                28
            )
            composer.endReplaceableGroup()
        }
        }
    }
}
