/*
 * Shows the stored favorite songs and starts playback from any of them, with a mini player laid
 * over the bottom. FavoritesScreen loads the list from FavoriteManager into local state and draws
 * each entry with OnlineSongItem. A tap launches playOnlineSong in the screen's coroutine scope.
 * That call resolves a play URL through SongRepository, turns the tapped song into a LocalSong,
 * fills the rest of the queue with toTemporaryLocalSong placeholders, and passes the queue to the
 * view model. A heart tap deletes the entry through FavoriteManager and then reads the list again,
 * so the screen always shows what the store holds.
 */
package app.music.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SearchPlatform
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import app.player2.MusicPlayerViewModel
import app.ui.screen.MiniPlayer
import music.repository.SongRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Composable
fun FavoritesScreen(onBackClick: () -> Unit, viewModel: MusicPlayerViewModel) {
  val context = LocalContext.current
  // The list is read once and kept by remember, so favorites changed on other screens only appear
  // once this composable enters composition again.
  var favorites by remember { mutableStateOf(FavoriteManager.getFavorites(context)) }
  val coroutineScope = rememberCoroutineScope()
  val repository = remember { SongRepository() }
  // Collecting these flows as state makes the screen recompose whenever the player's song, loading
  // flag, art or duration changes.
  val currentSong by viewModel.currentSong.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  val albumArt by viewModel.albumArt.collectAsState()
  val duration by viewModel.duration.collectAsState()
  Box(Modifier.fillMaxSize()) {
    Column(
      Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
      Row(
        Modifier.fillMaxWidth()
          .background(MaterialTheme.colorScheme.primary)
          .padding(WindowInsets.statusBars.asPaddingValues())
          .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        IconButton(onClick = onBackClick) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Spacer(Modifier.width(8.dp))
        Text(
          "我喜欢的音乐",
          Modifier.weight(1f),
          color = Color.White,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold
        )
      }
      Box(Modifier.weight(1f)) {
        if (favorites.isEmpty()) {
          app.ui.screen.EmptyView("还没有喜欢的歌曲")
        } else {
          // leave room at the bottom for the mini player while a song is loaded
          LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, if (currentSong != null) 80.dp else 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
          ) {
            // The index is passed to playOnlineSong so it knows where the queue starts; the heart
            // callback removes the song by rid and then re-reads the store instead of editing the
            // list in place.
            itemsIndexed(favorites) { index, song ->
              OnlineSongItem(
                song,
                onClick = {
                  coroutineScope.launch {
                    playOnlineSong(favorites, index, viewModel, repository, context)
                  }
                },
                onSelect = { FavoriteManager.removeFromFavorites(context, it.rid); favorites = FavoriteManager.getFavorites(context) }
              )
            }
          }
        }
      }
    }
    // The mini player is drawn after the Column inside the same Box, so it sits on top of the
    // list.
    if (currentSong != null) {
      Box(
        Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding()
      ) {
        // currentSong is a delegated property, so Kotlin cannot smart-cast it; the null check just
        // above is what guards this !!.
        val song = currentSong!!
        // The seek callback scales a fraction by the duration, e.g. 0.25 with duration 200000
        // seeks to 50000.
        MiniPlayer(
          song,
          isLoading,
          viewModel.getProgress(),
          albumArt,
          { viewModel.togglePlayPause() },
          { context.startActivity(Intent().setClassName(context, "com.daldafen.emo.ui.screen.FullPlayerActivity")) },
          { viewModel.playNext() },
          { fraction -> viewModel.seekTo((fraction * duration).toLong()) }
        )
      }
    }
  }
}

@Composable
fun OnlineSongItem(song: OnlineSong, onClick: () -> Unit, onSelect: ((OnlineSong) -> Unit)?) {
  val context = LocalContext.current
  val isLoading by remember { mutableStateOf(false) }
  // This holds only the initial value; the LaunchedEffect keyed on song reads the flag again when
  // a lazy-list slot is reused for a different song, which plain remember would not do.
  var isFavorite by remember { mutableStateOf(FavoriteManager.isFavorite(context, song.rid)) }
  LaunchedEffect(song) {
    isFavorite = FavoriteManager.isFavorite(context, song.rid)
  }
  val platform = SearchPlatform.fromValue(song.platform)
  val pic = song.pic
  // listOfNotNull drops missing parts: artist "A" with a null album gives "A", and both null give
  // "", which hides the subtitle row.
  val subtitle = listOfNotNull(song.artist, song.album).joinToString(" - ")
  Card(
    modifier = Modifier.fillMaxWidth().clickable { onClick() },
    shape = RoundedCornerShape(8.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
  ) {
    Row(
      Modifier.fillMaxWidth().padding(12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(Modifier.weight(1f)) {
        Text(song.name, maxLines = 1)
        if (subtitle.isNotEmpty()) {
          Text(subtitle, maxLines = 1, fontSize = 12.sp)
        }
      }
      if (isLoading) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
      }
      // Passing null for onSelect removes the heart button entirely.
      if (onSelect != null) {
        IconButton(onClick = { onSelect(song) }) {
          Icon(
            if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = null
          )
        }
      }
    }
  }
}

/**
 * Reports every failure with a short Toast and never throws, except for coroutine cancellation.
 */
suspend fun playOnlineSong(
   songs: List<OnlineSong>,
   index: Int,
   viewModel: MusicPlayerViewModel,
   repository: SongRepository,
   context: Context
) {
  try {
    // An index outside the list throws here and lands in the generic catch below as a failure
    // toast.
    val song = songs[index]
    repository.fetchPlayableSong(song, "exhigh")
      .onSuccess { onlineSong ->
        val playUrl = onlineSong.playUrl
        // return@onSuccess only leaves this lambda, so nothing is queued when the URL is missing.
        if (playUrl.isNullOrEmpty()) {
          Toast.makeText(context, "播放失败：无法获取播放链接", Toast.LENGTH_SHORT).show()
          return@onSuccess
        }
        val localSong = onlineSong.toLocalSong()
        if (localSong == null) {
          Toast.makeText(context, "播放失败：无法转换歌曲格式", Toast.LENGTH_SHORT).show()
          return@onSuccess
        }
        // the resolved song replaces its entry; the others are queued as temporary online entries
        val playlist = songs.map { if (it.rid == song.rid) localSong else toTemporaryLocalSong(it) }
        // This finds the first entry with the resolved song's id, which is 1 in the example above.
        // It comes out as -1 if the id is absent, and then nothing is queued.
        val startIndex = playlist.indexOfFirst { it.id == localSong.id }
        if (startIndex != -1 && playlist.isNotEmpty()) {
          // A fresh ArrayList is passed along with the original online list, so the view model
          // receives both views of the same queue.
          viewModel.setQueueWithOnlineInfo(ArrayList(playlist), songs, startIndex)
        }
      }
      .onFailure { e ->
        Toast.makeText(context, "播放失败：" + e.message, Toast.LENGTH_SHORT).show()
      }
  }
  catch (e: CancellationException) {
    // CancellationException is a subclass of Exception, so without this rethrow cancelling the
    // scope would be swallowed and shown as a failure toast.
    throw e
  }
  catch (e: Exception) {
    Toast.makeText(context, "播放失败：" + e.message, Toast.LENGTH_SHORT).show()
  }
}

fun toTemporaryLocalSong(song: OnlineSong): LocalSong {
  val uri = Uri.parse("temp://online/" + song.rid)
  return LocalSong(
    song.rid.hashCode().toLong(),
    song.name,
    song.artist,
    song.album ?: "",
    song.parseDurationToMillis(),
    "online://" + song.rid,
    0L,
    "在线",
    uri,
    OnlineMetadata(song.pic, song.lyrics)
  )
}
