/*
 * Draws a playlist header card: an 80 dp cover with a fallback icon, the name, song count and
 * subtitle, then two equal-width buttons and, while a download runs, a progress row. The
 * MutableState parameters are read during composition, so writes to them from elsewhere recompose
 * the card. The outlined button's action is given selectedState. downloadingState, totalState and
 * completedState only drive the progress row and are never written here.
 */
package app.music.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * Declared with a ColumnScope receiver, so it can only be called from inside a column's content
 * lambda.
 */
@Composable
fun ColumnScope.PlaylistCoverCard(
    coverUrl: String,
    name: String,
    count: Int,
    subtitle: String,
    onClick: () -> Unit,
    selectedState: MutableState<Boolean>,
    downloadingState: MutableState<Boolean>,
    totalState: MutableState<Int>,
    completedState: MutableState<Int>
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // Playlist cover card
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cover image
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center
            ) {
                // An empty URL skips image loading and shows a primary-tinted library icon
                // instead; Crop fills the clipped 80 dp square with no letterboxing.
                if (coverUrl.isNotEmpty()) {
                    AsyncImage(
                        model = coverUrl,
                        contentDescription = "歌单封面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Placeholder icon
                    Icon(
                        imageVector = Icons.Default.LibraryMusic,
                        contentDescription = "歌单",
                        modifier = Modifier.size(40.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives this column all the width left after the 80 dp cover and the 16 dp
            // spacer, so a long name wraps to two lines and then ends in an ellipsis.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = name,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Song count
                Text(
                    text = "$count 首歌曲",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )

                // The subtitle sits on a small chip tinted with the primary colour at 10% alpha;
                // its Text takes the default style.
                Surface(
                    modifier = Modifier.padding(top = 4.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                ) {
                    Text(text = subtitle)
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both buttons use weight 1f, so they split the row evenly around the 12 dp gap; their
            // inner content comes from shared PlaylistCardButtonContents values.
            Button(
                onClick = onClick,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                content = PlaylistCardButtonContents.primaryButtonContent
            )

            // Download button
            val onClickWrapper = remember { SetFlagAction(19, selectedState) }
            // The action is created once by remember with no keys, so it keeps the selectedState
            // from the first composition even if a later call passes a different state object.
            OutlinedButton(
                onClick = { onClickWrapper() },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                content = PlaylistCardButtonContents.outlinedButtonContent
            )
        }

        // Show completed/total when playlist is downloading
        if (downloadingState.value) {
            // The progress row appears only while downloading is true and a positive total is
            // known; with a total of zero nothing is drawn below the buttons.
            if (totalState.value > 0) {
                Spacer(modifier = Modifier.height(12.dp))
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "正在添加到下载队列...",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                            fontSize = 12.sp
                        )
                        // The counter shows completed over total, for example 3/12.
                        Text(
                            text = "${completedState.value}/${totalState.value}",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // Fraction of songs queued so far: 3 completed of 12 gives 0.25, which fills a
                    // quarter of the bar.
                    val progress = if (totalState.value > 0) {
                        completedState.value.toFloat() / totalState.value
                    } else {
                        0f
                    }
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
