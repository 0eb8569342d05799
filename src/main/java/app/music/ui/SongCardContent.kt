/*
 * Draws one playlist card in one of two layouts, chosen by selectedIndex. Index 0 gives a
 * full-width cropped cover image, or a tinted placeholder with a note glyph when the item has no
 * image URL. Any other index gives a padded row with a small rounded thumbnail beside the name,
 * author and description. An empty string counts as absent, so each optional piece appears only
 * when its text is non-empty.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

class SongCardContent(
    private val item: PlaylistSimple,
    private val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(CardBox: ColumnScope) {
        val face = selectedIndex
        val fooData = item
        // Only 0 selects the cover layout. Every other value, negative ones included, gets the row
        // layout.
        if (face == 0) {
            // AsyncImage loads the URL string in the background. An empty URL is never requested
            // and shows the placeholder box instead.
            if (fooData.img.length > 0) {
                AsyncImage(
                    model = fooData.img,
                    contentDescription = fooData.name,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Placeholder shown when the item has no image
                Box(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "♪",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 32.sp,
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (fooData.img.length > 0) {
                    // The Int overload of RoundedCornerShape takes a percentage, so each corner is
                    // 8% of the 48dp size, about 3.8dp.
                    AsyncImage(
                        model = fooData.img,
                        contentDescription = fooData.name,
                        modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8)),
                    )
                }
                // The spacer is added even when no thumbnail is drawn, so the text is always inset
                // 12dp beyond the padding.
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(
                        text = fooData.name,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The author line gets a "by " prefix and appears only when an author is set.
                    // The description below is cut to one line.
                    if (fooData.author.length > 0) {
                        Text(
                            text = "by " + fooData.author,
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                    }
                    if (fooData.desc.length > 0) {
                        Text(
                            text = fooData.desc,
                            color = Color.Gray,
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
