/*
 * Shared Home building blocks. AppImage loads a URL through Coil's AsyncImage, scaled by the
 * caller's ContentScale and filling whatever size its parent gives. RankingCard draws one chart
 * category as a padded card that can be tapped anywhere.
 */
package app.music.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.daldafen.emo.data.model.RankingCategory

/** A network image that fills its slot (Coil). */
@Composable
fun AppImage(url: String, contentDescription: String?, contentScale: ContentScale) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = Modifier.fillMaxSize(),
    )
}

/** A chart card of the Home chart strip: the category's name and description; a tap opens it. */
@Composable
fun RankingCard(category: RankingCategory, onClick: () -> Unit) {
    // clickable comes after padding, so the 4dp margin around the card does not respond to taps.
    Card(Modifier.fillMaxWidth().padding(4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(category.name, style = MaterialTheme.typography.titleSmall)
            // An empty description adds no second line, so the card shows only the name instead of
            // a blank text row.
            if (category.description.isNotEmpty()) {
                Text(category.description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
