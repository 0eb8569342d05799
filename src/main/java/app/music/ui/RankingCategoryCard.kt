/*
 * Renders one ranking category as composable content that a caller places inside a column. The
 * integer mode picks the look: 0 gives a full-width cover image or, if there is none, a colored
 * name banner. Any other value gives a row with a tinted square badge, the name with optional
 * frequency and description lines, and a trailing arrow. In the row, the leading characters of the
 * category name pick both the badge color and the fallback icon, through two separate prefix
 * tables. The card holds no state of its own, and every shown value is read from the category on
 * each composition.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Album
import androidx.compose.material.icons.filled.Games
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.MusicVideo
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.VideoCall
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.daldafen.emo.data.model.RankingCategory

/**
 * Card content for a ranking category: mode 0 draws the cover tile,
 * any other mode draws the list row with icon, texts and an arrow.
 */
class RankingCategoryCard(
    private val category: RankingCategory,
    private val mode: Int,
) : @Composable (ColumnScope) -> Unit {

    /**
     * Implementing the function type's invoke lets an instance be passed wherever a composable
     * lambda taking a ColumnScope is expected.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        // Only the exact value 0 selects the tile; negative numbers, 1, 2 and every other value
        // fall through to the row layout.
        when (mode) {
            0 -> {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    val img = category.img
                    // Null and an empty string both count as no image, so an empty URL never
                    // reaches the image loader and the name banner is shown instead.
                    if (!img.isNullOrEmpty()) {
                        AsyncImage(
                            model = img,
                            contentDescription = category.name,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // The fallback banner draws the name in white bold on the theme's primary
                        // color, padded 8dp so the text keeps clear of the edges.
                        Box(
                            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                category.name,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White,
                                modifier = Modifier.padding(8.dp),
                            )
                        }
                    }
                }
            }


            else -> {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Prefixes are tested top to bottom and the first match wins. A name matching
                    // none, such as one starting with "ACG", gets the theme's primary color. This
                    // table has six prefixes while the icon table below has nine, so three icon
                    // prefixes share the primary background.
                    val color = when {
                        category.name.startsWith("新歌") -> Color(0xFF4CAF50) // Green
                        category.name.startsWith("热歌") -> Color(0xFFFF5722) // Deep orange
                        category.name.startsWith("飙升") -> Color(0xFF2196F3) // Blue
                        category.name.startsWith("抖音") -> Color(0xFF9C27B0) // Purple
                        category.name.startsWith("古风") -> Color(0xFF795548) // Brown
                        category.name.startsWith("摇滚") -> Color(0xFF607D8B) // Blue grey
                        else -> MaterialTheme.colorScheme.primary
                    }
                    // The badge is a 60dp square with 8dp rounded corners. Clip comes before
                    // background, so the color fill is also cut to the rounded shape.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(color),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The cover URL is read reflectively; without an "img" field the icon is shown
                        val imageUrl: String? =
                            if (RankingCategory::class.java.declaredFields.any { it.name == "img" }) {
                                // Any exception from the reflective lookup is turned into null, so
                                // the badge falls back to the icon instead of failing the
                                // composition.
                                try {
                                    val field = RankingCategory::class.java.getDeclaredField("img")
                                    // Turns off the Java access check so the private backing field
                                    // can be read.
                                    field.isAccessible = true
                                    // The safe cast turns a null field or a non-String value into
                                    // null, which also leads to the icon.
                                    field.get(category) as? String
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                null
                            }
                        // When an image is present it replaces the icon entirely. It fills the
                        // badge width and is cropped, and the badge's clip keeps it inside the
                        // rounded square.
                        if (!imageUrl.isNullOrEmpty()) {
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = "榜单封面",
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // This uses the same first-match rule as the color table, with three
                            // extra prefixes. For example, a name starting with "ACG" shows the
                            // Games icon on a primary-colored badge, and a name matching no prefix
                            // shows a music note.
                            val icon = when {
                                category.name.startsWith("新歌") -> Icons.Filled.NewReleases
                                category.name.startsWith("热歌") -> Icons.Filled.Whatshot
                                category.name.startsWith("飙升") -> Icons.Filled.TrendingUp
                                category.name.startsWith("抖音") -> Icons.Filled.VideoCall
                                category.name.startsWith("古风") -> Icons.Filled.HistoryEdu
                                category.name.startsWith("摇滚") -> Icons.Filled.MusicVideo
                                category.name.startsWith("流行") -> Icons.Filled.Star
                                category.name.startsWith("经典") -> Icons.Filled.Album
                                category.name.startsWith("ACG") -> Icons.Filled.Games
                                else -> Icons.Filled.MusicNote
                            }
                            // With a null description, accessibility services skip this icon; the
                            // name text beside it carries the meaning.
                            Icon(
                                icon,
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = Color.White,
                            )
                        }
                    }

                    Spacer(Modifier.width(16.dp))

                    // Weight 1f gives the text column all the width left after the 60dp badge, the
                    // 16dp spacer and the arrow. This keeps the arrow pinned to the end of the row
                    // however long the texts are.
                    Column(Modifier.weight(1f)) {
                        Text(
                            category.name,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // Empty strings are skipped rather than drawn as blank lines. A category
                        // with neither frequency nor description shows only its name, centered
                        // vertically against the badge.
                        if (category.updateFrequency.isNotEmpty()) {
                            Text(
                                text = category.updateFrequency,
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        if (category.description.isNotEmpty()) {
                            // The description is capped at two lines with an ellipsis, so a long
                            // one cannot grow the row past two text lines. The 60% alpha dims it
                            // below the name.
                            Text(
                                text = category.description,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    // The auto-mirrored arrow flips to point left in right-to-left layouts.
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "进入",
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }


            }
        }

    }
}
