/*
 * Builds the rows of a lazy list: one header row from BackupScreenContent, one row per song in
 * localSorted, then a trailing row chosen by the loading state. The same MutableState objects
 * (localSorted, isLoading, pageLabel, shownPlatform and others) are passed on to the row builders,
 * so writes made there reach the state this builder reads on its next invocation. Which trailing
 * row appears depends on isLoading first and on whether localSorted is empty second. Each
 * invocation reads the state values once, so the row count is fixed for that pass.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.backup.BackupScreenContent
import app.backup.BackupUiLambda
import app.backup.IndexCheckFunction
import app.player2.MusicPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import music.repository.SongRepository

/**
 * LazyColumn 内容构建器：头部、歌曲列表，以及列表底部的附加项。
 */
class MusicHomeContent(
    private val platform: String,
    private val loadLock: CoroutineScope,
    private val sessionHolder: MusicPlayerViewModel,
    private val repository: SongRepository,
    private val context: Context,
    private val pageLabel: MutableState<Any?>,
    private val topText: String,
    private val shownPlatform: MutableState<Any?>,
    private val headerText: String,
    private val localSorted: MutableState<List<Any?>>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: String,
    private val loadMoreTrigger: MutableState<Any?>,
    private val topPaddingState: MutableIntState,
    private val filteredListRef: MutableState<Any?>,
    private val drawerAction: MutableState<Any?>
) : kotlin.jvm.functions.Function1<LazyListScope, Unit> {

    override operator fun invoke(lazyListScope: LazyListScope) {
        // The header builder is called directly inside the item with the current composer and 0 as
        // its last argument.
        lazyListScope.item {
            BackupScreenContent(
                platform,
                loadLock,
                repository,
                sessionHolder,
                context,
                pageLabel,
                topText,
                shownPlatform,
                headerText,
                localSorted
            ).invoke(this, w0.p_2.wrap(androidx.compose.runtime.currentComposer), 0)
        }

        // The list is read once: this snapshot sets the item count and feeds the contentType
        // function, while each row also receives localSorted itself.
        val songs = localSorted.value
        // With key = null, rows are identified by position, so reordering localSorted rebinds rows
        // by index instead of moving them.
        lazyListScope.items(
            count = songs.size,
            key = null,
            contentType = IndexCheckFunction(9, songs)
        ) { index ->
            SongListItem(
                index,
                songs,
                platform,
                loadLock,
                sessionHolder,
                repository,
                context,
                localSorted
            )
        }

        // While loading, a load-more row gets the paging state. Otherwise a different footer is
        // added only when there are songs, so an idle, empty list ends after the header.
        if (isLoading.value) {
            lazyListScope.item {
                PlaylistSongItem(
                    loadMoreTrigger,
                    topPaddingState,
                    loadLock,
                    filteredListRef,
                    localSorted,
                    isLoading,
                    drawerAction,
                    repository,
                    platform,
                    errorMessage,
                    pageLabel,
                    shownPlatform
                )
            }
        } else if (localSorted.value.isNotEmpty()) {
            // This check reads localSorted.value again rather than using the songs snapshot.
            lazyListScope.item {
                BackupUiLambda(
                    8,
                    localSorted
                )
            }
        }
    }
}
