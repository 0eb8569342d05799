package app.music.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope

// The row contents and keys that MusicListLambda's lists (kinds 0, 1 and 4) hand to LazyListScope.items.

/** One song line: title, "artist - album", tap and an optional menu button. */
@Composable
private fun SongLine(song: LocalSong, onClick: () -> Unit, onMore: (() -> Unit)?) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(song.artist + " - " + song.album, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall)
        }
        if (onMore != null) {
            IconButton(onClick = onMore) { Icon(Icons.Filled.MoreVert, contentDescription = "更多") }
        }
    }
}

/** Kind 0's row: a local song; a tap hands the song to onClick, the menu button to onMore. */
class SongItemContent(private val songs: List<*>, private val onClick: (Any?) -> Unit,
                      private val onMore: (Any?) -> Unit, private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val song = songs[index] as LocalSong
        SongLine(song, { onClick(song) }, { onMore(song) })
    }
}

/** Kind 1's header and empty hint (the recent list). */
object ListComposables {
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val emptyHint: @Composable LazyItemScope.() -> Unit = {
        Text("暂无播放记录", modifier = Modifier.fillMaxWidth().padding(32.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Kind 1's row: a recent entry; a tap hands it to onClick, the menu button puts it into menuState. */
class RecentItemContent(private val songs: List<*>, private val onClick: (Any?) -> Unit,
                        private val menuState: MutableState<*>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val song = songs[index] as LocalSong
        @Suppress("UNCHECKED_CAST")
        SongLine(song, { onClick(song) }, { (menuState as MutableState<Any?>).value = song })
    }
}

/** Kind 1's footer (kind 2): the button that clears the list. */
class FooterItemContent(private val onClick: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text("清空播放记录") }
    }
}

/** Kind 4's key: a queue entry by id and path. */
class QueueItemKey : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as LocalSong).let { "${it.id}_${it.filePath}" }
}

/** Kind 4's row: a queue entry; a tap plays the queue from it. */
class QueueItemContent(private val songs: List<*>, private val scope: CoroutineScope, private val context: Context,
                       private val viewModel: MusicPlayerViewModel, private val songsState: MutableState<*>) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        val song = songs[index] as LocalSong
        @Suppress("UNCHECKED_CAST")
        SongLine(song, { viewModel.setQueue(index, songs as List<LocalSong>) }, null)
    }
}
