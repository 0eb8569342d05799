/*
 * Draws one search-result row: a 50dp cover or placeholder, a column with the song's name, artist,
 * duration and platform badge, and a trailing menu button. canDownload serves as the menu's open
 * flag: the button sets it, and both dismissing and choosing the item clear it. Choosing the
 * single menu entry passes the shown OnlineSong to setItemMenuExpanded, which leaves the action
 * itself to the caller. Name, duration and platform come from itemMenuEnabled, while the cover URL
 * and artist arrive as separate parameters, so the caller has to keep them matched.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player2.MusicPlayerViewModel
import coil.compose.AsyncImage
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SearchPlatform

/**
 * Card content for one online search result: cover, song info, platform badge and item menu.
 */
@Composable
fun SongCardContent2(
    albumArtUrl: String?,
    itemMenuEnabled: OnlineSong,
    artistName: String,
    searchKind: SearchPlatform?,
    canDownload: MutableState<Boolean>,
    setItemMenuEnabled: MutableState<Boolean>,
    viewModel2: MusicPlayerViewModel,
    context: Context,
    setItemMenuExpanded: (OnlineSong) -> Unit
) {
    // The middle column takes weight 1f, so the fixed 50dp cover and 40dp button keep their size
    // and long text is cut instead.
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：专辑封面
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // Both null and empty URLs show the ♪ placeholder; only a non-empty URL is loaded and
            // cropped to fill the box.
            if (!albumArtUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = albumArtUrl,
                    contentDescription = "专辑封面",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // 无封面时显示默认图标
                Text("♪", color = MaterialTheme.colorScheme.primary, fontSize = 20.sp)
            }
        }
        // Keeps a fixed 12dp gap between cover and text.
        Spacer(modifier = Modifier.width(12.dp))
        // 中间：歌曲信息（占满剩余空间）
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The name stays on one line and long names end in an ellipsis.
            Text(
                text = itemMenuEnabled.name,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The artist is dimmed to 60% alpha and also limited to one line.
            Text(
                text = artistName,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Duration and platform badge share one line below the artist.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Duration is shown exactly as the song holds it, with no formatting here.
                Text(
                    text = itemMenuEnabled.duration,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                )
                // The badge tint comes from searchKind's color at 10% alpha; a null searchKind
                // falls back to the theme's surfaceVariant.
                Spacer(modifier = Modifier.width(8.dp))
                // 平台标签
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = searchKind?.color?.copy(alpha = 0.1f) ?: MaterialTheme.colorScheme.surfaceVariant
                ) {
                    // A null platform gives empty text, but the tinted badge surface is still
                    // drawn.
                    Text(
                        text = itemMenuEnabled.platform ?: "",
                        color = searchKind?.color ?: MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
            }
        }
        // 右侧：更多菜单
        Box {
            // The click only raises canDownload; the DropdownMenu below reads that same state to
            // decide whether it is open.
            IconButton(
                onClick = { canDownload.value = true },
                modifier = Modifier.size(40.dp)
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            // Tapping outside or pressing back calls onDismissRequest, which clears the flag and
            // closes the menu.
            DropdownMenu(
                expanded = canDownload.value,
                onDismissRequest = { canDownload.value = false }
            ) {
                // The menu is closed before the callback runs, so it stays closed even if the
                // callback opens its own dialog.
                DropdownMenuItem(
                    text = { Text("下载") },
                    onClick = {
                        canDownload.value = false
                        setItemMenuExpanded(itemMenuEnabled)
                    }
                )
            }
        }
    }
}
