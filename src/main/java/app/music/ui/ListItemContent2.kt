/*
 * Draws the cell at a given position, picking the layout from kind: a full-size card with a
 * cropped banner image, a ranking card, or a padded text card for a quality option. The meaning of
 * extra depends on kind: a Context, a two-string callback, or a quality callback. The item at
 * position is cast to the matching model type, so items, extra and kind must agree or a cast
 * throws.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.ComposableItemContent
import app.screen.UiEventAction
import com.daldafen.emo.data.model.Banner
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.data.model.RankingCategory

// Item content for the banner pager (kind 0), the ranking list (kind 1) and the quality list (any other kind)
class ListItemContent2(
    val items: List<Any?>,
    val extra: Any?,
    val kind: Int,
    ) : ComposableItemContent {
    @Composable
    override fun invoke(scope: Any?, position: Any?) {
        when (kind) {
            0 -> {
                // Position arrives untyped, and going through Number accepts any numeric position;
                // an index outside items throws from the list lookup.
                val index = (position as Number).toInt()
                val banner = items[index] as Banner
                val context = extra as Context
                Card(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = remember(banner, context) {
                            // remember is keyed on banner and context, so the click action is
                            // rebuilt only when either changes and onClick stays the same object
                            // across recompositions.
                            UiEventAction(banner, context, 4)
                        }),
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    AppImage(
                        url = banner.largeImageUrl,
                        contentDescription = banner.title,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            1 -> {
                val index = (position as Number).toInt()
                val category = items[index] as RankingCategory
                // Generic types are erased, so this cast checks only that extra is a two-argument
                // function; wrong argument types would fail only when the callback is invoked.
                @Suppress("UNCHECKED_CAST")
                val onClickRanking = extra as Function2<String, String, Unit>
                RankingCard(
                    category = category,
                    onClick = remember(category, onClickRanking) {
                        // Recreated only when the category or the callback instance changes.
                        UiEventAction(category, onClickRanking, 5)
                    }
                )
            }

            else -> {
                val index = (position as Number).toInt()
                val quality = items[index] as QualityInfo
                @Suppress("UNCHECKED_CAST")
                val onSelect = extra as Function1<QualityInfo, Unit>
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clickable(onClick = remember(onSelect, quality) {
                            // Unlike the other branches, the callback is passed first and the item
                            // second.
                            UiEventAction(onSelect, quality, 11)
                        }),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                ) {
                    // The card's vertical padding spaces rows apart, while this text padding sets
                    // the spacing inside each row.
                    Text(
                        text = quality.displayName,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }
}
