/*
 * Implements several list-building and result-handling callbacks behind one Function1, with kind
 * choosing the branch and the four untyped fields cast to whatever that branch expects. Kinds 0, 1
 * and 4 add song rows to a LazyListScope, kind 2 handles a folder-picker activity result, kind 3
 * applies a folder selection, and other kinds turn a chosen online song into a play queue. The
 * fields passed in must match the casts of the chosen kind, or invoke throws a ClassCastException.
 */
package app.music.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.daldafen.emo.data.model.createTemporaryLocalSong as toQueueSong
import app.data.FolderInfo
import app.data.FolderSelector
import app.music.common.KeySelector
import app.player2.LocalMusicViewModel
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several list and callback lambdas share this class; kind selects the one that runs.
@Suppress("UNCHECKED_CAST")
class MusicListLambda(
    private val receiver: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Routes the folder-picker arguments into the slots kind 2 reads: selector as receiver,
     * folders and selection states as stateA and stateB, and context as stateC.
     */
    constructor(
        folderSelector: FolderSelector,
        context: Context,
        foldersState: MutableState<*>,
        selectedState: MutableState<*>,
    ) : this(folderSelector, foldersState, selectedState, context, 2)

    /**
     * Routes the queue arguments into the slots kind 4 reads; the view model lands in stateB and
     * the context in stateC, not in argument order.
     */
    constructor(
        songsState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        playerViewModel: MusicPlayerViewModel,
    ) : this(songsState, scope, playerViewModel, context, 4)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val songs = receiver as List<*>
                val keySelector = KeySelector(3)
                val itemContent = SongItemContent(
                    songs,
                    stateA as (Any?) -> Unit,
                    stateB as (Any?) -> Unit,
                    stateC as Context,
                )
                // Compose requires lazy-list keys to be unique, so the selector must return
                // distinct keys for the songs in this list.
                scope.items(
                    count = songs.size,
                    key = { index -> keySelector(songs[index]) },
                ) { index -> itemContent(this, index) }
            }
            // Builds a header, then either an empty hint or one unkeyed row per recent song, then
            // a footer that is added even when the list is empty.
            1 -> {
                val scope = value as LazyListScope
                scope.item(content = ListComposables.header)
                val songs = receiver as List<*>
                if (songs.isEmpty()) {
                    scope.item(content = ListComposables.emptyHint)
                } else {
                    val itemContent = RecentItemContent(
                        songs,
                        stateA as (Any?) -> Unit,
                        stateB as MutableState<*>,
                    )
                    scope.items(songs.size) { index -> itemContent(this, index) }
                }
                val footer = FooterItemContent(stateC as () -> Unit, 2)
                scope.item { footer(this) }
            }
            2 -> {
                val folderSelector = receiver as FolderSelector
                val context = stateC as Context
                val foldersState = stateA as MutableState<Any?>
                val selectedState = stateB as MutableState<List<String>>
                val result = value as ActivityResult
                // A cancelled picker, a missing intent or a missing uri all end here without any
                // toast.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            try {
                                // persistPermission runs before createFolderInfo, so an exception
                                // from either step reaches the catch and shows the failure toast.
                                folderSelector.persistPermission(uri)
                                val folder = folderSelector.createFolderInfo(uri)
                                if (folder != null) {
                                    // The folder list is replaced before the new path is appended
                                    // to the selection; a null folder leaves both states unchanged
                                    // and shows nothing.
                                    foldersState.value = folderSelector.addFolder(folder)
                                    selectedState.value = selectedState.value + folder.path
                                    Toast.makeText(context, "已添加文件夹: " + folder.name, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } catch (e: Exception) {
                                Toast.makeText(context, "添加文件夹失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            3 -> {
                // The selection is stored even when empty, and the Boolean in stateC is set false
                // in every case, but a scan starts only for a non-empty set.
                val folders = value as Set<String>
                (stateA as MutableState<List<String>>).value = folders.toList()
                if (folders.isNotEmpty()) {
                    Log.d("LocalMusicScreen", "Starting scan for selected folders: $folders")
                    val folderInfos = stateB as MutableState<List<FolderInfo>>
                    // Prefer the folder's real path, then its stored uri, then the raw selection.
                    val paths = folders.mapNotNull { folderId ->
                        val folder = folderInfos.value.firstOrNull { it.path == folderId }
                        // For example, selection {"/music"} with a known folder of that path
                        // yields "/music"; an id with no matching folder passes through unchanged,
                        // and a folder with neither path nor uri is dropped by mapNotNull.
                        if (folder != null) folder.path ?: folder.uri else folderId
                    }
                    Log.d("LocalMusicScreen", "Converted to scannable paths: $paths")
                    val viewModel = receiver as LocalMusicViewModel
                    // The scan runs in the view model's scope, so it keeps going after this
                    // callback returns and stops only when that scope is cancelled.
                    viewModel.viewModelScope.launch { viewModel.scanFolders(paths) }
                }
                (stateC as MutableState<Boolean>).value = false
            }
            4 -> {
                val scope = value as LazyListScope
                val songsState = receiver as MutableState<List<*>>
                // The list is read once here; rows are built from this snapshot, while the state
                // itself is also handed to the row content.
                val songs = songsState.value
                val keySelector = QueueItemKey()
                val itemContent = QueueItemContent(
                    songs,
                    stateA as CoroutineScope,
                    stateC as Context,
                    stateB as MusicPlayerViewModel,
                    songsState,
                )
                scope.items(
                    count = songs.size,
                    key = { index -> keySelector(songs[index]) },
                ) { index -> itemContent(this, index) }
            }
            else -> {
                val onlineSong = value as OnlineSong
                Log.d("SearchScreen", "Song parsed successfully, converting to LocalSong...")
                val localSong = onlineSong.toLocalSong()
                if (localSong != null) {
                    Log.d("SearchScreen", "Playing online song: ${localSong.title}")
                    Log.d("SearchScreen", "Play URL: ${localSong.uri}")
                    val resultsState = stateA as MutableState<List<OnlineSong>>
                    val songs = ArrayList<LocalSong>()
                    for (result in resultsState.value) {
                        // Every current search result goes into the queue, and only the one whose
                        // rid matches is replaced by the converted song; for results with rids a,
                        // b and c and b chosen, the queue is [a', converted b, c'] and the index
                        // below is 1.
                        songs.add(if (result.rid == onlineSong.rid) localSong else toQueueSong(result))
                    }
                    // indexOf compares by equality and returns -1 when the converted song was not
                    // placed in the list.
                    val currentIndex = songs.indexOf(localSong)
                    Log.d("SearchScreen", "Adding to queue: ${songs.size} songs, current index: $currentIndex")
                    (receiver as MusicPlayerViewModel).setQueueWithOnlineInfo(songs, resultsState.value, currentIndex)
                } else {
                    // On a failed conversion the queue is left untouched; stateB gets an error
                    // message and stateC is set true.
                    Log.e("SearchScreen", "Failed to convert to LocalSong")
                    (stateB as MutableState<String?>).value = "播放链接无效"
                    (stateC as MutableState<Boolean>).value = true
                }
            }
        }
        return Unit
    }
}
