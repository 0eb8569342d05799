/*
 * Renders one download entry as a card row with three parts: a 56dp cover slot, a text column that
 * takes the remaining width, and trailing icon buttons. The cover is loaded with Coil from
 * song.pic, and a music-note icon stands in when there is no picture. The text column stacks the
 * name, an artist-and-quality line, and a status indicator fed by the item's status and progress.
 * The two callbacks go straight to icon buttons: onRetry appears only for FAILED items, while
 * onAction is shown for every status.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldafen.emo.data.model.DownloadItem
import com.daldafen.emo.data.model.DownloadStatus

/**
 * Every field is a val, so the card shows whatever item it was built with; displaying changed
 * download data needs a new instance.
 */
class DownloadItemCard(val item: DownloadItem, val onRetry: () -> Unit, val onAction: () -> Unit) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val song = item.song
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background, so the surfaceVariant fill and the cropped
            // cover are both cut to the 8dp rounded corners even though the background itself is
            // given a RectangleShape.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // Both a null pic and an empty pic fall through to the placeholder icon, so Coil
                // only gets a request when there is a picture to load.
                if (!song.pic.isNullOrEmpty()) {
                    // Crop scaling fills the whole square by trimming the longer side of the
                    // cover, and crossfade fades the loaded image in over the surfaceVariant fill.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(song.pic)
                            .crossfade(true)
                            .build(),
                        contentDescription = "专辑封面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = MusicNoteIconHolder.icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left after the cover, the 16dp spacer and
            // the buttons, so long text is ellipsized instead of pushing the buttons out of the
            // row.
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp)
            ) {
                // A null name is drawn as empty text, so the line is still laid out.
                Text(
                    text = song.name ?: "",
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(4.dp))
                // A null artist still keeps the separator, so the line then starts with " - "
                // followed by the quality's displayName.
                Text(
                    text = (song.artist ?: "") + " - " + item.quality.displayName,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(8.dp))
                // Status and progress are read from the item during this composition and passed
                // separately.
                DownloadStatusIndicator(item.status, item.progress)
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Retry is only offered for failed downloads
                if (item.status == DownloadStatus.FAILED) {
                    IconButton(onClick = onRetry) { RetryIcon() }
                }
                // This button is composed for every status. DownloadActionIcon receives the whole
                // item, while the click always goes to onAction.
                IconButton(onClick = onAction) { DownloadActionIcon(item) }
            }
        }
    }
}
