/*
 * Composes the local music tab from two view models and a set of remembered states.
 * LocalMusicViewModel supplies the songs, the scanning flag, the query and the sort order. The
 * player view model supplies the current song and whether it plays. The remembered states
 * (folders, selected paths, dialog and menu flags, the sort anchor) are created here and handed to
 * the effects, lambdas and dialogs below, which write back into them and so drive recomposition.
 * The visible list is worked out again on each composition, first filtered and then sorted.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.ui.screen

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.backup.ScreenCallbacks
import app.data.FolderInfo
import app.data.FolderSelector
import app.music.meta.MusicScanner
import app.music.ui.ListActionLambda
import app.music.ui.ListContentLambda
import app.music.ui.LocalMusicInitCoroutine
import app.music.ui.LocalMusicPermissionCoroutine
import app.music.ui.MusicListLambda
import app.music.ui.PlayerActionLambda
import app.music.ui.SongListContent2
import app.music.ui.SortOrder
import app.player.MusicPlayerManager
import app.player2.LocalMusicViewModel
import com.daldafen.emo.data.model.MultiActionLambda
import com.daldafen.emo.ui.screen.LocalSong
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

/**
 * The 本地音乐 (local music) tab: the permission request until the audio permission is granted, then
 * the header (search, sort, scan, folders), the song count card with 播放全部, and the list, filtered
 * by the query and sorted by the chosen order; the folder dialog and the sort menu on demand. The
 * first commit's pieces do the work: LocalMusicInitCoroutine / LocalMusicPermissionCoroutine (folders
 * and the first scan), SongListContent2 (header), ListActionLambda kind 0 (list), ListContentLambda
 * mode 0 (sort menu) with MultiActionLambda kind 6 (sort choice), MultiActionLambda kind 7 (row tap),
 * MusicListLambda kinds 2 (picked folder) and 3 (dialog confirm), ScreenCallbacks kind 3 (remove a folder),
 * PlayerActionLambda action 4 (scan button). A folder's id in the selection is its path.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LocalMusicTab() {
    val context = LocalContext.current
    // viewModel() runs the initializer only when the owner has no LocalMusicViewModel yet, so
    // later recompositions reuse the same instance; it and its scanner get the application
    // context, not the composition's context.
    val viewModel: LocalMusicViewModel = viewModel(factory = viewModelFactory {
        initializer { LocalMusicViewModel(context.applicationContext, MusicScanner(context.applicationContext)) }
    })
    // Keyed on context, so the player view model is looked up once per context rather than on
    // every recomposition.
    val player = remember(context) { MusicPlayerManager.getPlayerViewModel(context) }
    val folderSelector = remember(context) { FolderSelector(context) }
    // API 33 replaced the broad storage read permission for audio: on SDK 34 this picks
    // READ_MEDIA_AUDIO, and on SDK 30 it picks READ_EXTERNAL_STORAGE.
    val audioPermission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    // The list has one entry, so allPermissionsGranted is exactly the grant of that one audio
    // permission.
    val permissions = rememberMultiplePermissionsState(listOf(audioPermission))
    val permissionState = remember(permissions) { t5.c_2(permissions) }
    // These states survive recomposition but not leaving the composition; the init and permission
    // coroutines, the picker callback and the dialog handlers all receive the same objects and
    // write into them.
    val initialized = remember { mutableStateOf(false) }
    val folders = remember { mutableStateOf<List<FolderInfo>>(emptyList()) }
    val selectedFolders = remember { mutableStateOf<List<String>>(emptyList()) }
    val cached = remember { mutableStateOf(false) }
    val showFolderDialog = remember { mutableStateOf(false) }
    val searching = remember { mutableStateOf(false) }
    val showSortMenu = remember { mutableStateOf(false) }
    // Null until the header reports the sort button's bounds through its callback; the sort menu
    // receives whatever value is current, null included.
    val sortAnchor = remember { mutableStateOf<Rect?>(null) }

    // Keyed on Unit, so this effect starts once when the tab enters composition and is never
    // restarted by recomposition.
    LaunchedEffect(Unit, LocalMusicInitCoroutine(permissionState, folderSelector, viewModel, initialized, folders,
        selectedFolders, cached, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on the grant, so this effect is cancelled and started again each time the grant flips,
    // for example right after the user allows access.
    LaunchedEffect(permissions.allPermissionsGranted, LocalMusicPermissionCoroutine(permissionState, folderSelector,
        viewModel, initialized, folders, selectedFolders, null) as suspend CoroutineScope.() -> Unit)

    // Receives the result of the ACTION_OPEN_DOCUMENT_TREE launch from the folder dialog, along
    // with the folder selector and both folder states.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MusicListLambda(folderSelector, context, folders, selectedFolders) as (ActivityResult) -> Unit)

    // Each collected flow recomposes the tab when it emits, and that rebuilds the list below.
    val songs by viewModel.songs.collectAsState()
    val scanning by viewModel.isScanning.collectAsState()
    val currentSong by player.currentSong.collectAsState()
    val isPlaying by player.isPlaying.collectAsState()
    val query = viewModel.query.value
    val order = viewModel.sortOrder.value
    // A blank query keeps every song; otherwise a song stays if the query appears in its title,
    // artist or album, ignoring case, so "lo" keeps a title "Hello".
    val shown = songs.filter {
        query.isBlank() || it.title.contains(query, true) || it.artist.contains(query, true) || it.album.contains(query, true)
    }.sortedWith(when (order) {
        // Text keys are lowercased so case does not split the order: "apple" comes before
        // "Banana". sortedWith is stable, so songs with equal keys keep the order they had after
        // filtering.
        SortOrder.BY_NAME -> compareBy<LocalSong> { it.title.lowercase() }
        SortOrder.BY_ARTIST -> compareBy { it.artist.lowercase() }
        SortOrder.BY_ALBUM -> compareBy { it.album.lowercase() }
        // Numeric order, shortest first.
        SortOrder.BY_DURATION -> compareBy { it.duration }
    })
    val composer = currentComposer

    // Nothing below is composed until access is granted. The effects above are already registered,
    // so the permission effect still sees the grant when it changes.
    if (!permissions.allPermissionsGranted) {
        UiComponents.PermissionRequest({ permissionState.b() }, w0.p_2.wrap(composer), 0)
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // Closing the search also clears the query, so the full list comes back. The same scan
        // action is handed to the empty state below.
        e1.b_2(-1270218061, SongListContent2(query, searching.value, { it: Any? -> viewModel.query.value = it as String },
            { searching.value = !searching.value; if (!searching.value) viewModel.query.value = "" },
            { showSortMenu.value = true },
            PlayerActionLambda(viewModel, selectedFolders, folders, showFolderDialog, 4),
            { showFolderDialog.value = true },
            { it: Any? -> sortAnchor.value = it as Rect? }, scanning, 0), true).invoke(currentComposer, 0)
        // The empty state is told whether a query is active and whether the unfiltered list has
        // songs: with 10 songs and a query that matches none, both are true.
        if (shown.isEmpty()) {
            UiComponents.EmptyState(query.isNotBlank(), songs.isNotEmpty(), false,
                PlayerActionLambda(viewModel, selectedFolders, folders, showFolderDialog, 4),
                { showFolderDialog.value = true }, w0.p_2.wrap(currentComposer), 0)
        } else {
            // The card gets the total and the shown count: 120 songs with a query keeping 8 gives
            // 120 and 8. Play all queues the shown list, filtered and sorted, from index 0.
            UiComponents.SongCountCard(songs.size, shown.size, { player.setQueue(0, shown) }, w0.p_2.wrap(currentComposer), 0)
            // weight(1f) gives the list the height that the header and the count card leave in the
            // column.
            Box(modifier = Modifier.weight(1f)) {
                // The row-tap handler gets the same shown list that the rows are built from.
                e1.b_2(1817241187, ListActionLambda(shown, currentSong, isPlaying,
                    MultiActionLambda(player, shown, 7), { _: Any? -> }, 0, 0),
                    true).invoke(currentComposer, 0)
            }
        }
    }
    // The menu is composed only while the flag is true; both the choice handler and the dismiss
    // lambda can clear it.
    if (showSortMenu.value) {
        e1.b_2(-68521913, ListContentLambda(order, MultiActionLambda(viewModel, showSortMenu, 6),
            { showSortMenu.value = false }, sortAnchor.value, 0), true).invoke(currentComposer, 0)
    }
    if (showFolderDialog.value) {
        // The dialog lists the folders by name and selects and removes them by path, the id the selection holds.
        UiComponents.FolderSelectDialog(selectedFolders.value.toSet(), folders.value,
            { showFolderDialog.value = false },
            MusicListLambda(viewModel, selectedFolders, folders, showFolderDialog, 3),
            { picker.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)) },
            ScreenCallbacks(folderSelector, folders, selectedFolders, 3), w0.p_2.wrap(currentComposer), 0)
    }
}
