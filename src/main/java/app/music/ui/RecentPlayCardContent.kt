/*
 * Draws one recent-play row inside a Column: a 50dp rounded cover slot, a title and subtitle that
 * take the remaining width, a source label, and a trailing more button that calls onActionClick.
 * The cover slot picks its content from the entry and the shared placeholder bitmap, falling back
 * to the entry's 1-based position. As a ColumnScope extension it can only be called from within a
 * Column.
 */
package app.music.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldafen.emo.ui.screen.RecentPlayManager

@Composable
internal fun ColumnScope.RecentPlayCardContent(
    onActionClick: () -> Unit,
    context: Context,
    entry: RecentPlayManager.RecentPlayEntry,
    index: Int,
    placeholderBitmap: MutableState<Bitmap?>
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // Online entries load albumArtUrl through Coil with a crossfade and never use the
            // placeholder; other entries show placeholderBitmap when it is set. In both paths a
            // missing image leaves the position number, so index 0 shows "1".
            when {
                entry.isOnline -> {
                    if (!entry.albumArtUrl.isNullOrEmpty()) {
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(entry.albumArtUrl).crossfade(true).build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    } else {
                        // No cover: show the 1-based position instead
                        Text(text = (index + 1).toString(), color = MaterialTheme.colorScheme.primary)
                    }
                }
                // Reading placeholderBitmap.value here subscribes this composable to it, so
                // setting the bitmap later recomposes the slot from the number to the image.
                placeholderBitmap.value != null -> {
                    Image(
                        bitmap = placeholderBitmap.value!!.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                else -> Text(text = (index + 1).toString(), color = MaterialTheme.colorScheme.primary)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the cover, spacer and icon button,
        // which keeps the button at the right edge and lets long text ellipsize.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entry.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = listOfNotNull(entry.artist, if (entry.album.isBlank()) null else entry.album).joinToString(" - "),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = if (entry.isOnline) "在线" else "本地",
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                fontSize = 10.sp
            )
        }
        IconButton(onClick = { onActionClick() }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
