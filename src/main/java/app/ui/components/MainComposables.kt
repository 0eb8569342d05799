/*
 * Shows the current song in a compact player block and gives Java callers the download rows'
 * delete icon. PlayerContent reads the view model's currentSong and isPlaying flows as Compose
 * state, so the text and the play/pause label recompose whenever either flow emits. Each button
 * calls one view model method.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.player2.MusicPlayerViewModel

/** Composables that app.screen.ComposeLambda calls from Java (kinds 0 and 1). */
object MainComposables {
    /** The playing song's title and artist with play/pause, previous and next. */
    @JvmStatic
    @Composable
    fun PlayerContent(viewModel: MusicPlayerViewModel) {
        // collectAsState keeps collecting while this composable stays in the composition. A null
        // song shows an empty title and artist rather than removing the block.
        val song by viewModel.currentSong.collectAsState()
        val playing by viewModel.isPlaying.collectAsState()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(song?.title ?: "", style = MaterialTheme.typography.titleMedium)
            Text(song?.artist ?: "", style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = { viewModel.playPrevious() }) { Text("上一首") }
                // The button only calls togglePlayPause. The label switches between 暂停 and 播放 once
                // isPlaying emits its new value.
                TextButton(onClick = { viewModel.togglePlayPause() }) { Text(if (playing) "暂停" else "播放") }
                TextButton(onClick = { viewModel.playNext() }) { Text("下一首") }
            }
        }
    }

    /** The delete icon of the download rows. */
    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Filled.Delete
}
