/*
 * Fills a dropdown menu with three actions for one song: add to playlist, favourite and download.
 * Each onClick is an action object built inside remember and cast to () -> Unit. The caller's
 * state holders are passed into these actions rather than changed here.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.daldafen.emo.data.model.OnlineSong
import app.player2.MusicPlayerViewModel

@Composable
fun ColumnScope.SongDropdownContent(
    song: OnlineSong,
    library: MusicPlayerViewModel,
    context: Context,
    favoritesState: MutableState<Boolean>,
    playlistsState: MutableState<Boolean>,
    downloadsState: MutableState<Boolean>,
    queueState: MutableState<*>,
    pendingSong: MutableState<OnlineSong?>
) {
    DropdownMenuItem(
        text = { Text("添加到播放列表") },
        onClick = remember(song, library, context) { AddToQueueAction(song, library, context, favoritesState, 1) as () -> Unit },
        leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) }
    )
    DropdownMenuItem(
        text = { Text("收藏") },
        onClick = remember { ResetStateAction(favoritesState, playlistsState, downloadsState, queueState, 1) as () -> Unit },
        leadingIcon = { Icon(Icons.Default.Favorite, contentDescription = null) }
    )
    DropdownMenuItem(
        text = { Text("下载") },
        onClick = remember(song, library) { SongDownloadAction(song, library, favoritesState, pendingSong, 7) as () -> Unit },
        leadingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) }
    )
}
