/*
 * Draws one song row with a 50dp cover that falls back to a music-note icon, a weighted text
 * column and two buttons. The text column holds the title, an artist/album line, the duration and
 * a platform tag. The like button's icon follows liked, and its click goes through a remembered
 * LikeClickAction. The overflow button opens a dropdown driven by menuExpanded, whose entries come
 * from SongCardMenuItems along with the shared playlist-mode, song-list and pending-song states.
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
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import app.ui.screen.getMusicNoteIcon
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

/**
 * 歌曲卡片内容（封面、标题/歌手、收藏按钮与更多菜单）
 */
@Composable
fun SongCard(
    context: Context,
    song: OnlineSong,
    onLikeClick: (OnlineSong) -> Unit,
    liked: Boolean,
    menuExpanded: MutableState<Boolean>,
    songStore: SongRepository,
    isPlayListMode: MutableState<Boolean>,
    currentSongs: MutableState<List<OnlineSong>>,
    pendingSong: MutableState<OnlineSong?>,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The surfaceVariant background fills the clipped box behind the image while it loads and
        // behind the fallback icon.
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // Both a null and an empty pic take the icon branch, so no image request is built for
            // them.
            if (!song.pic.isNullOrEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(song.pic)
                        .crossfade(true)
                        .build(),
                    contentDescription = "封面",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    imageVector = getMusicNoteIcon(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all the width left after the cover, spacer and two
        // buttons, so long titles ellipsize instead of pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = song.name ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Blank parts are dropped before joining: artist "A" with album "B" gives "A - B",
            // with album "" gives "A", and both null give an empty line.
            val artist = listOfNotNull(song.artist, song.album).filter { it.isNotBlank() }.joinToString(" - ")
            Text(
                text = artist,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spacer sits inside this check, so no gap is left before the tag when the
                // duration is missing.
                if (!song.duration.isNullOrEmpty()) {
                    Text(
                        text = song.duration ?: "",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
                        fontSize = 11.sp,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
                // The platform tag is drawn even when platform is null; orEmpty then leaves an
                // empty padded chip.
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                ) {
                    Text(
                        text = song.platform.orEmpty(),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp,
                    )
                }
            }
        }

        IconButton(
            onClick = remember(context, song, onLikeClick) {
                LikeClickAction(context, song, onLikeClick)
            },
        ) {
            Icon(
                imageVector = if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
            )
        }

        // 更多操作菜单
        Box {
            // Remembered without keys, so this lambda keeps writing to the menuExpanded object
            // seen on first composition; the caller is expected to pass the same state instance
            // each time.
            IconButton(onClick = remember { { menuExpanded.value = true } }) {
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = remember { { menuExpanded.value = false } },
            ) {
                SongCardMenuItems(song, songStore, context, menuExpanded, isPlayListMode, currentSongs, pendingSong)
            }
        }
    }
}
