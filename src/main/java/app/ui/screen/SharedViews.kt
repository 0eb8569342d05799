package app.ui.screen

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daldafen.emo.ui.screen.LocalSong

/** The icon ErrorView shows above its message. */
val errorIcon: ImageVector
    get() = Icons.Filled.Error

/** Full-screen loading placeholder: a centred spinner. */
@Composable
fun LoadingView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Empty-list placeholder: [message] centred. */
@Composable
fun EmptyView(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = message, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Bottom mini player: cover, title and artist (tapping them calls [onOpen]), play/pause and next buttons,
 * and the [progress] bar (0..1).
 */
@Composable
fun MiniPlayer(
    song: LocalSong,
    isPlaying: Boolean,
    progress: Float,
    cover: Bitmap?,
    onPlayPause: () -> Unit,
    onOpen: () -> Unit,
    onNext: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onSeek: (Float) -> Unit
) {
    Surface(tonalElevation = 4.dp, modifier = Modifier.fillMaxWidth()) {
        Column {
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (cover != null) {
                    Image(bitmap = cover.asImageBitmap(), contentDescription = null, modifier = Modifier.size(48.dp))
                }
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp).clickable(onClick = onOpen)) {
                    Text(text = song.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(text = song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = onPlayPause) {
                    Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
                }
                IconButton(onClick = onNext) {
                    Icon(Icons.Filled.SkipNext, contentDescription = null)
                }
            }
        }
    }
}
