package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import music.repository.SongRepository
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.music.ui.SongActionTask
import app.music.ui.SongCard
import app.music.ui.SongQualityChoice
import com.daldafen.emo.data.model.FavoriteManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.data.model.OnlineSong

// The search tab's parts, reached by lowered code through ScreenComponents.

@Composable
fun SearchTopBar() {
    Text("搜索", Modifier.padding(16.dp), fontSize = 22.sp, style = MaterialTheme.typography.titleLarge)
}

@Composable
fun SearchLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun SearchEmptyResults(onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("没有找到相关歌曲")
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onRetry) { Text("重试") }
    }
}

/**
 * One card per song (SongCard: cover, name, artist, the heart and the 更多 menu); a tap on the card hands the
 * song on. The heart (LikeClickAction) toggles the song in 我的收藏 through SongActionTask case 0, which flips
 * the row's flag that the icon shows; the menu's 收藏 raises the row's isPlayListMode, which runs the same
 * task (it clears that flag again). The menu's 下载 leaves the song in pendingSong: its quality choice.
 */
@Composable
fun SearchResultList(results: List<*>, onSongClick: (OnlineSong) -> Unit) {
    val context = LocalContext.current
    val songStore = remember { SongRepository() }
    val pendingSong = remember { mutableStateOf<OnlineSong?>(null) }
    LazyColumn(Modifier.fillMaxSize()) {
        items(results.map { it as OnlineSong }) { song ->
            val liked = remember(song.rid) { mutableStateOf(FavoriteManager.isFavorite(context, song.rid)) }
            val menuExpanded = remember { mutableStateOf(false) }
            val isPlayListMode = remember { mutableStateOf(false) }
            val currentSongs = remember { mutableStateOf(emptyList<OnlineSong>()) }
            val onLikeClick: (OnlineSong) -> Unit = remember(song.rid) { { s -> SongActionTask(context, s, null, liked, menuExpanded).invoke() } }
            LaunchedEffect(isPlayListMode.value) { if (isPlayListMode.value) SongActionTask(context, song, null, liked, isPlayListMode).invoke() }
            Card(onClick = { onSongClick(song) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
                SongCard(context, song, onLikeClick, liked.value, menuExpanded, songStore, isPlayListMode, currentSongs, pendingSong)
            }
        }
    }
    pendingSong.value?.let { SongQualityChoice(it, songStore, pendingSong) }
}
