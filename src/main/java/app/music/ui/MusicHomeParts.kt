package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import kotlinx.coroutines.CoroutineScope
import music.repository.SongRepository

// The song and footer items of MusicHomeContent's lazy list.

/**
 * Song [index] of [songs] as a SongListItem row tagged with [platform]. A tap plays the list held by
 * [listState] from that index (SongQueueLauncher hands the state to PlaylistSongsLoader).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.SongListItem(
    index: Int,
    songs: List<Any?>,
    platform: String,
    scope: CoroutineScope,
    viewModel: MusicPlayerViewModel,
    repository: SongRepository,
    context: Context,
    listState: MutableState<List<Any?>>
) {
    SongListItem(
        songs as List<OnlineSong>, platform, scope, viewModel, repository, context,
        listState as MutableState<OnlineSong?>
    ).invoke(this, index)
}

/** The footer while the next page loads: a centred spinner. */
@Composable
fun PlaylistSongItem(
    loadMoreTrigger: MutableState<Any?>,
    topPaddingState: MutableIntState,
    loadLock: CoroutineScope,
    filteredListRef: MutableState<Any?>,
    songsState: MutableState<List<Any?>>,
    isLoading: MutableState<Boolean>,
    drawerAction: MutableState<Any?>,
    repository: SongRepository,
    platform: String,
    errorMessage: String,
    pageLabel: MutableState<Any?>,
    shownPlatform: MutableState<Any?>
) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
