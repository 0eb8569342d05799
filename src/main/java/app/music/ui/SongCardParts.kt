package app.music.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.player.MusicPlayerManager
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

// The pieces of an online song's card that SongCard, LocalSongCard and the song lists name: the like
// click, the card's menu (SongDropdownContent), the quality choice its 下载 opens, the action icon and a
// local song's art square.

/** The card's heart: hands the song to the like callback. */
class LikeClickAction(
    private val context: Context,
    private val song: OnlineSong,
    private val onLikeClick: (OnlineSong) -> Unit,
) : () -> Unit {
    override fun invoke() = onLikeClick(song)
}

/**
 * The song card's menu (SongCard's name for it): the song menu SongDropdownContent on the player's view
 * model, its menu flag [menuExpanded]; its 收藏 (ResetStateAction kind 1) raises [isPlayListMode] with a
 * loading flag and clears [currentSongs]; its 下载 (SongDownloadAction kind 7) hands the song to [pendingSong].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColumnScope.SongCardMenuItems(
    song: OnlineSong,
    songStore: SongRepository,
    context: Context,
    menuExpanded: MutableState<Boolean>,
    isPlayListMode: MutableState<Boolean>,
    currentSongs: MutableState<List<OnlineSong>>,
    pendingSong: MutableState<OnlineSong?>,
) {
    val loading = remember { mutableStateOf(false) }
    SongDropdownContent(song, MusicPlayerManager.getPlayerViewModel(context), context, menuExpanded, isPlayListMode, loading, currentSongs, pendingSong)
}

/** The action button's icon of a local song card. */
@Composable
fun SongActionIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = "更多")
}

/**
 * A local song's art square of [size] dp: the note on the surface variant, or the speaker on the
 * primary container while the song plays; a disabled row fades the icon.
 */
@Composable
fun SongArtSquare(song: LocalSong, size: Float, playing: Boolean, enabled: Boolean, @Suppress("UNUSED_PARAMETER") dimmed: Boolean) {
    val colors = MaterialTheme.colorScheme
    Box(
        Modifier.size(size.dp).clip(RoundedCornerShape(6.dp)).background(if (playing) colors.primaryContainer else colors.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            if (playing) Icons.Filled.VolumeUp else Icons.Filled.MusicNote,
            contentDescription = null,
            tint = colors.primary.copy(alpha = if (enabled) 1f else 0.4f)
        )
    }
}

/**
 * The quality choice that a song menu's 下载 opens for [pendingSong]: 选择下载音质 (SongScreenComposables 0)
 * over the song's qualities (loadQualities, then QualityPanel mode 3); a pick queues the download at that
 * quality and closes the choice (QualitySelectAction, PlayerActionLambda 7).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SongQualityChoice(song: OnlineSong, songStore: SongRepository, pendingSong: MutableState<OnlineSong?>) {
    val context = LocalContext.current
    val qualities = remember(song) { mutableStateOf<List<QualityInfo>?>(emptyList()) }
    val loading = remember(song) { mutableStateOf(true) }
    val dialogVisible = remember(song) { mutableStateOf(true) }
    LaunchedEffect(song) { loadQualities(songStore, song, qualities, loading) }
    LaunchedEffect(dialogVisible.value) { if (!dialogVisible.value) pendingSong.value = null }
    AlertDialog(
        onDismissRequest = { pendingSong.value = null },
        confirmButton = { TextButton(onClick = { pendingSong.value = null }) { Text("取消") } },
        title = { SongScreenComposables.qualityDialog.invoke(musicscreen.Lowered.composer(), 0) },
        text = { QualityPanel.QualityList(loading, qualities as MutableState<List<QualityInfo>>, context, song, dialogVisible).Content() }
    )
}

/** A text field in a dialog: [errorMessage] (when not blank) under the field, 取消 and 确定. */
@Composable
fun TextInputDialog(text: String, errorMessage: String?, onDismiss: () -> Unit, onTextChange: (String) -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        text = {
            Column {
                androidx.compose.material3.OutlinedTextField(value = text, onValueChange = onTextChange, singleLine = true)
                if (!errorMessage.isNullOrBlank()) Text(errorMessage, color = MaterialTheme.colorScheme.error)
            }
        }
    )
}
