package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.DownloadSettings
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.RecentPlayManager

// The sections PlaylistSongsContent adds to its lazy list. No caller shows more than the states
// they are handed, so each one shows those states plainly: a spinner while loading, an error
// text, and one line per song, playlist or entry.

/** An online playlist card: the same model as PlaylistSimple. */
typealias OnlinePlaylist = PlaylistSimple

@Composable
private fun SectionLine(text: String, selected: Boolean = false) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    )
}

/** The songs of the list: a spinner while loading, the error, then one line per song (the selected id highlighted). */
@Composable
fun PlaylistHeaderSection(
    settings: DownloadSettings,
    songsState: MutableState<List<OnlineSong>?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    selectedIdState: MutableState<String?>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (loadingState.value) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        errorState.value?.let { Text(it, modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        songsState.value?.forEach { song ->
            SectionLine(song.name + " - " + song.artist,
                song.ridRaw.toString() == selectedIdState.value)
        }
    }
}

/** The playlists: the selected category's name, then one line per playlist. */
@Composable
fun PlaylistHeaderSection(
    playlistsState: MutableState<List<OnlinePlaylist>?>,
    categoryState: MutableState<PlaylistCategoryState?>,
    pageState: MutableState<Int>,
    filterState: MutableState<CharSequence?>,
    settings: DownloadSettings
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        categoryState.value?.let { SectionLine(it.name, selected = true) }
        val filter = filterState.value?.toString().orEmpty()
        playlistsState.value?.filter { filter.isEmpty() || it.name.contains(filter) }?.forEach { SectionLine(it.name) }
    }
}

/** The given songs, one line each, under the categories of queueState. */
@Composable
fun PlaylistSection(
    downloadState: MutableState<CharSequence?>,
    queueState: MutableState<List<PlaylistCategoryState>?>,
    items: List<OnlineSong>,
    settings: DownloadSettings
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        downloadState.value?.let { SectionLine(it.toString()) }
        queueState.value?.forEach { SectionLine(it.name) }
        items.forEach { song -> SectionLine(song.name + " - " + song.artist) }
    }
}

/** The recent entries, one line each, and the progress bar while visibleState is set. */
@Composable
fun SettingsSection(
    recentState: MutableState<List<RecentPlayManager.RecentPlayEntry?>?>,
    settings: DownloadSettings,
    context: Context,
    scrollState: MutableState<Boolean>,
    progressState: MutableState<Float>,
    visibleState: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (visibleState.value) {
            LinearProgressIndicator(
                progress = { progressState.value },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
        }
        recentState.value?.filterNotNull()?.forEach { SectionLine(it.title + " - " + it.artist) }
    }
}
