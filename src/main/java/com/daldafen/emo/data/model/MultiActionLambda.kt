/*
 * Runs one of twelve lambda bodies, picked by kind, which is fixed at construction, on the values
 * captured in first and second. Each branch casts p1 and the captures to the types it expects, so
 * pairing a kind with captures or an argument of other types throws ClassCastException at the
 * cast. Branches update captured Compose state, register a theme listener, add lazy list or grid
 * items, or build a view model; branches run only for their side effects return Unit.
 */
package com.daldafen.emo.data.model

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.backup.ComposeItemContent
import app.backup.ItemIndexLambda
import app.data.FolderFilter
import app.data.FolderInfo
import app.data.ThemeManager
import app.layout.ListenerRemover
import app.music.meta.MusicScanner
import app.music.ui.HomeItemRenderer
import app.music.ui.ListItemContent2
import app.music.ui.MusicUiContent
import app.music.ui.SortOrder
import app.player2.LocalMusicViewModel
import app.player2.MusicPlayerViewModel
import app.player2.SearchViewModel
import app.screen.ActivityWithIndex
import com.daldafen.emo.MainActivity
import com.daldafen.emo.ui.screen.ThemeSettingsActivity

/**
 * Function1 shared by several lambdas: [kind] selects the body,
 * [first] and [second] hold the values it captured.
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as DownloadItem
                DownloadManager.isSameDownload(first as String, second as String, p1) }
        1 -> { p1 as DisposableEffectScope
        // Kinds 1 and 10 register a new ActivityWithIndex on the captured ThemeManager's listeners
        // and return a ListenerRemover built from that same manager and listener.
        val listener = ActivityWithIndex(second as MainActivity, 0).also { listener ->
            ( first as ThemeManager).listeners.add(listener)
        }
        ListenerRemover(first as ThemeManager, listener, 5) }
        2 -> { val value = p1 as Float
                (first as MutableState<Boolean>).value = true
                (second as MutableFloatState).floatValue = value
                Unit }
        3 -> { val it = p1 as LazyListScope
        val list = first as List<Any?>
                        it.items(
                            count = list.size,
                            itemContent = HomeItemRenderer(list, second, 1)
                        )
                        Unit }
        4 -> { val checked = p1 as Boolean
        val folder = first as FolderInfo
        val folderSelected = second as MutableState<Set<Any?>>
        // Toggles the folder's path in the selected set; adding a path already present or removing
        // one that is absent leaves the set's contents unchanged.
        folderSelected.value = if (checked) {
            folderSelected.value + folder.path
        } else {
            folderSelected.value - folder.path
        }
        Unit }
        5 -> LocalMusicViewModel(first as Context, second as MusicScanner)
        6 -> { val order = p1 as SortOrder
                (first as LocalMusicViewModel).sortOrder.value = order
                (second as MutableState<Boolean>).value = false
                Unit }
        7 -> { val song = p1 as com.daldafen.emo.ui.screen.LocalSong
        // indexOf gives -1 when the song is not in the captured list, and that index is passed to
        // setQueue as is.
        val songs = second as List<com.daldafen.emo.ui.screen.LocalSong>
        (first as MusicPlayerViewModel).setQueue(
            songs.indexOf(song),
            songs
        )
        Unit }
        // The Boolean argument is cast but not otherwise used; the captured callback always
        // receives the captured platform.
        8 -> { p1 as Boolean
                (first as (SearchPlatform) -> Any?)(second as SearchPlatform)
                Unit }
        9 -> { val it = p1 as LazyListScope
        val viewModel = first as SearchViewModel
        // Adds two items in this order: the first built from a one-element list holding the view
        // model, the second from the view model and second.
        it.item(content = e1.b_2(0, ListItemContent2(listOf(viewModel), null, 7), true) as @Composable LazyItemScope.() -> Unit)
        it.item(content = e1.b_2(0, MusicUiContent(viewModel, second, 5), true) as @Composable LazyItemScope.() -> Unit)
        Unit }
        10 -> { p1 as DisposableEffectScope
        val listener = ActivityWithIndex(
            second as ThemeSettingsActivity,
            1
        ).also { listener ->
                                (first as ThemeManager).listeners.add(listener)
                            }
        ListenerRemover(first as ThemeManager, listener, 7) }
        else -> { val it = p1 as LazyGridScope
        val filter = first as FolderFilter
        val onSelect = second as (Any?) -> Unit
        val filters = FolderFilter.values()
        it.items(
            count = filters.size,
            contentType = ItemIndexLambda(filters as Array<Any?>, 1),
            itemContent = ComposeItemContent(filters, filter, onSelect, 2) as @Composable LazyGridItemScope.(Int) -> Unit
        )
        Unit }
    }
}
