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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
// click, the card's menu (下一曲播放, 下载) and the quality dialog its 下载 opens, the action icon and a
// local song's art square.

/** The card's heart: hands the song to the like callback. */
class LikeClickAction(
    private val context: Context,
    private val song: OnlineSong,
    private val onLikeClick: (OnlineSong) -> Unit,
) : () -> Unit {
    override fun invoke() = onLikeClick(song)
}

/** A lowered label or icon slot (MenuActionLambda, SongScreenComposables) drawn in Kotlin content. */
@Composable
internal fun LoweredSlot(slot: Function2<Any?, Any?, Any?>) {
    slot.invoke(w0.p_2.wrap(currentComposer), 0)
}

/**
 * The song card's menu items: 下一曲播放 queues the song after the current one (AddToQueueAction),
 * 下载 closes the menu and leaves the song in [pendingSong] for the quality dialog of the list.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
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
    val viewModel = MusicPlayerManager.getPlayerViewModel(context)
    DropdownMenuItem(
        text = { LoweredSlot(MenuActionLambda.PlayNext as Function2<Any?, Any?, Any?>) },
        onClick = remember(song, viewModel, context) { AddToQueueAction(song, viewModel, context, menuExpanded, 1) as () -> Unit },
        leadingIcon = { LoweredSlot(MenuActionLambda.ToggleQueue as Function2<Any?, Any?, Any?>) }
    )
    DropdownMenuItem(
        text = { LoweredSlot(MenuActionLambda.Download as Function2<Any?, Any?, Any?>) },
        onClick = {
            menuExpanded.value = false
            pendingSong.value = song
        },
        leadingIcon = { LoweredSlot(MenuActionLambda.ShowQueue as Function2<Any?, Any?, Any?>) }
    )
}

/** A song row's 更多 button and its menu (SongCardMenuItems, in a dialog); 下载 hands the song to [pendingSong]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SongMoreMenu(song: OnlineSong, songStore: SongRepository, pendingSong: MutableState<OnlineSong?>) {
    val context = LocalContext.current
    val menuExpanded = remember { mutableStateOf(false) }
    val isPlayListMode = remember { mutableStateOf(false) }
    val currentSongs = remember { mutableStateOf(emptyList<OnlineSong>()) }
    Box {
        IconButton(onClick = { menuExpanded.value = true }) {
            LoweredSlot(SongScreenComposables.moreButton as Function2<Any?, Any?, Any?>)
        }
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            SongCardMenuItems(song, songStore, context, menuExpanded, isPlayListMode, currentSongs, pendingSong)
        }
    }
}

/**
 * 选择下载音质 for one song: the song's qualities (loadQualities), one card each (ListItemContent2
 * kind 2); a tap queues the download at that quality and closes (PlayerActionLambda action 7).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SongQualityDialog(song: OnlineSong, songStore: SongRepository, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val qualities = remember(song) { mutableStateOf<List<QualityInfo>?>(null) }
    val loading = remember(song) { mutableStateOf(true) }
    val dialogVisible = remember(song) { mutableStateOf(true) }
    LaunchedEffect(song) { loadQualities(songStore, song, qualities, loading) }
    LaunchedEffect(dialogVisible.value) { if (!dialogVisible.value) onDismiss() }
    AlertDialog(
        onDismissRequest = { dialogVisible.value = false },
        confirmButton = { TextButton(onClick = { dialogVisible.value = false }) { Text("取消") } },
        title = { LoweredSlot(SongScreenComposables.qualityDialog as Function2<Any?, Any?, Any?>) },
        text = {
            if (loading.value) {
                CircularProgressIndicator()
            } else {
                val items = qualities.value.orEmpty()
                val onSelect: (QualityInfo) -> Unit = { quality -> PlayerActionLambda(context, song, quality, dialogVisible).invoke() }
                Column {
                    for (index in items.indices) ListItemContent2(items, onSelect, 2).invoke(null, index)
                }
            }
        }
    )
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
 * A menu's 下载 without a dialog (SongDownloadAction kind 7): queues [song] at the download settings'
 * default quality where the song's platform offers that code, else at the platform's first quality.
 */
fun queueDownloadAtDefaultQuality(context: Context, song: OnlineSong) {
    val code = app.data.DownloadSettings(context).prefs.getString("default_quality", "exhigh")
    val options = SongRepository().fetchPlayUrl(song).getOrNull().orEmpty()
    val quality = options.firstOrNull { it.quality == code } ?: options.firstOrNull() ?: return
    com.daldafen.emo.data.model.DownloadManager.addToDownloads(context, song, quality)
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
