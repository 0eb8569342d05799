package musicscreen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.FolderFilter
import app.data.ThemeColorScheme
import app.music.ui.SongActionTask
import app.player2.LocalMusicViewModel
import app.ui.screen.UiComponents
import com.daldafen.emo.ui.screen.LocalSong
import composablelambda.ComposableBlock
import runtime.ComposerApi

// The lambdas and restart lambdas of app.ui.screen.UiComponents' local-music, theme and card
// composables. A restart lambda reruns its composable with the same arguments; a content lambda is
// the Kotlin body of a slot (card, dialog, button, list) that the lowered composable fills.

/** A compiled composable lambda is a (Composer, Int) function: lowered code takes it as that. */
@Suppress("UNCHECKED_CAST")
fun slot(content: @Composable () -> Unit): Function2<Composer, Int, Any?> = content as Function2<Composer, Int, Any?>

fun rowSlot(content: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Any?> = unchecked(content)

/** A cast without Kotlin's function-arity check: a compiled composable lambda implements every arity, but that check sees 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

/** Static composable slots of the local music screen. */
object MusicLambdas {
    @JvmField
    val folderDialogTitle: Function2<Composer, Int, Any?> = slot { Text("选择音乐文件夹") }

    @JvmField
    val folderIcon: Function2<Composer, Int, Any?> = slot { Icon(Icons.Filled.Folder, contentDescription = "选择文件夹", tint = Color.White) }

    @JvmField
    val scanIcon: Function2<Composer, Int, Any?> = slot { Icon(Icons.Filled.Refresh, contentDescription = "扫描", tint = Color.White) }

    @JvmField
    val searchIcon: Function2<Composer, Int, Any?> = slot { Icon(Icons.Filled.Search, contentDescription = "搜索", tint = Color.White) }

    @JvmField
    val sortIcon: Function2<Composer, Int, Any?> = slot {
        Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "排序", tint = Color.White)
    }

    @JvmField
    val indicatorContent: Function2<Composer, Int, Any?> = slot { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }

    @JvmField
    val permissionButtonLabel: Function3<RowScope, Composer, Int, Any?> = rowSlot { Text("授予权限") }

    @JvmField
    val searchPlaceholder: Function2<Composer, Int, Any?> = slot { Text("搜索歌曲、艺术家或专辑", color = Color.White.copy(alpha = 0.6f)) }

    @JvmField
    val songMenuTitle: Function2<Composer, Int, Any?> = slot { Text("歌曲操作") }
}

/** Static composable slots of the theme dialog. */
object ThemeLambdas {
    @JvmField
    val dialogTitle: Function2<Composer, Int, Any?> = slot { Text("选择主题颜色") }
}

/** A remembered click wrapper (kinds 3 and 4): calls onClick. */
typealias ClickForwarder = app.music.ui.ActionWrapper

/** The sort button's onGloballyPositioned (kind 1): CoordinateCallbackAdapter, its bounds in the root to the caller. */
@Suppress("UNCHECKED_CAST")
fun PositionForwarder(onPositioned: Function1<Any?, Any?>, kind: Int): Function1<Any?, Any?> =
    app.music.ui.CoordinateCallbackAdapter(onPositioned as (Any?) -> Unit, kind) as Function1<Any?, Any?>

/** A remembered dismiss (kind 7): sets the boolean state back to false. */
class StateReset(private val kind: Int, private val state: MutableState<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}

/** A dialog's close button: kind 15 closes the theme dialog ("关闭"), kind 11 dismisses the folder dialog ("取消"). */
class DismissButton(private val onDismiss: Function0<Any?>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            TextButton(onClick = { onDismiss.invoke() }) { Text(if (kind == 15) "关闭" else "取消") }
        }
        return Unit
    }
}

/** The song menu's dismiss button (kind 4): closes the menu. */
class DismissButtonContent(private val kind: Int, private val menuSongState: MutableState<Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            TextButton(onClick = { menuSongState.value = null }) { Text("取消") }
        }
        return Unit
    }
}

/** The empty state's button label: the first commit's FolderButtonContent (folder icon, 选择文件夹 / 重新选择文件夹). */
class EmptyStateButtonLabel(private val hasCache: Boolean, private val cacheExpired: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) { app.music.ui.FolderButtonContent(hasCache, cacheExpired).invoke(scope as RowScope) }
        return Unit
    }
}

/** The body of a MessageCard (kind 0): the message, padded. */
class MessageText(private val message: String?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            Text(message ?: "", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        }
        return Unit
    }
}

/** The song-count card's body: the counts and "播放全部". */
class CountCardContent(private val shownCount: Int, private val totalCount: Int, private val onPlayAllClick: Function0<Any?>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // While a search filters the list, the shown count comes first.
                val label = if (shownCount == totalCount) "共 $totalCount 首" else "$shownCount / $totalCount 首"
                Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Button(onClick = { onPlayAllClick.invoke() }, enabled = shownCount > 0) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(4.dp))
                    Text("播放全部")
                }
            }
        }
        return Unit
    }
}

/**
 * Card bodies: (0, icon, title, selected) the IconOptionCard body (icon, title, a check when
 * selected); (1, palette, theme, selected) the ThemeOptionCard body: CardContent's theme preview.
 */
class CardBody(private val kind: Int, private val first: Any?, private val second: Any?, private val selected: Boolean) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        if (kind == 1) {
            // The first commit's theme preview card body: CardContent (name, colour dots, check).
            Lowered.compose(composer) { app.music.ui.CardContent(1, first as ThemeColorScheme, second as FolderFilter, selected)(scope as ColumnScope) }
        } else {
            val icon = first as ImageVector?
            val title = second as String?
            Lowered.compose(composer) {
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, contentDescription = null)
                        Spacer(Modifier.width(12.dp))
                    }
                    Text(title ?: "", modifier = Modifier.weight(1f))
                    if (selected) {
                        Icon(Icons.Filled.Check, contentDescription = "已选择")
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * Slot contents: (onModeSelected, currentMode, 2) the sort menu's items, the current one checked;
 * (title, content, 6) the SectionCard body, its title over the caller's content.
 */
class SlotContent(private val first: Any?, private val second: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        if (kind == 2) {
            val onModeSelected = first as Function1<Any?, Any?>
            val currentMode = second as SortMode
            Lowered.compose(composer) {
                for (mode in SortMode.values()) {
                    DropdownMenuItem(
                        text = { Text(sortLabel(mode)) },
                        onClick = { onModeSelected.invoke(mode) },
                        trailingIcon = if (mode == currentMode) ({ Icon(Icons.Filled.Check, contentDescription = null) }) else null
                    )
                }
            }
        } else {
            val title = first as String?
            val content = second as ComposableBlock?
            Lowered.compose(composer) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    if (title != null) {
                        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.size(8.dp))
                    }
                    (content as (@Composable () -> Unit)?)?.invoke()
                }
            }
        }
        return Unit
    }

    private fun sortLabel(mode: SortMode): String = when (mode) {
        SortMode.BY_NAME -> "按名称"
        SortMode.BY_ARTIST -> "按艺术家"
        SortMode.BY_ALBUM -> "按专辑"
        SortMode.BY_DURATION -> "按时长"
    }
}

/** A local song row's body: note (or speaker while it plays), title, artist - album, and the menu button. */
class SongRowContent(private val song: LocalSong, private val isCurrent: Boolean, private val isPlaying: Boolean,
                     private val onDeleteClick: Function0<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Icon(if (isCurrent && isPlaying) Icons.Filled.VolumeUp else Icons.Filled.MusicNote, contentDescription = null,
                    tint = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal)
                    Text(song.artist + " - " + song.album, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = { onDeleteClick.invoke() }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "更多")
                }
            }
        }
        return Unit
    }
}

/**
 * The song menu's confirm slot: 移除 (SongActionTask case 2: drops the song from the list and the cache,
 * closes the menu).
 */
class SongMenuContent(private val context: Context, private val song: LocalSong, private val songs: List<*>?,
                      private val menuSongState: MutableState<Any?>, private val viewModel: LocalMusicViewModel) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            TextButton(onClick = SongActionTask(context, song, (songs ?: emptyList<LocalSong>()) as List<LocalSong>,
                menuSongState, viewModel)) { Text("移除") }
        }
        return Unit
    }
}

/** The theme dialog's body (kind 4): the swatch grid, four to a row; a tap closes the dialog. */
class ThemeGridContent(private val onDismiss: Function0<Any?>, private val currentTheme: FolderFilter,
                       private val palette: List<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Lowered.compose(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                for (row in palette.chunked(4)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        for (swatch in row) {
                            // The swatches are Color boxes (graphics.ColorValue).
                            val color = (swatch as graphics.ColorValue).toColor()
                            Box(modifier = Modifier.size(40.dp).background(color, CircleShape)
                                .clickable { onDismiss.invoke() })
                        }
                    }
                }
            }
        }
        return Unit
    }
}

/** ThemedPlayerScreen's content inside the theme: the player screen of the view model, once it is in the build. */
class ThemedContent(private val context: Context, private val secondListState: MutableState<Any?>,
                    private val firstListState: MutableState<Any?>, private val playerViewModel: viewmodels.PlayerViewModel) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? = Unit
}

/**
 * List contents: (songs, currentSong, isPlaying, onSongClick, menuSongState) the local song rows
 * (SongRowItem), whose menu button opens the song menu; (onBackClick, darkMode, onDarkModeChange, currentTheme,
 * onThemeChange) the theme settings: the header, the theme cards and the appearance modes.
 */
class LazyContent private constructor(
    private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?,
    private val e: Any?
) : Function1<Any?, Any?> {
    constructor(songs: List<*>?, currentSong: LocalSong?, isPlaying: Boolean, onSongClick: Function1<Any?, Any?>,
                menuSongState: MutableState<Any?>) : this(0, songs, currentSong, isPlaying, onSongClick, menuSongState)

    constructor(onBackClick: Function0<Any?>, darkMode: Boolean, onDarkModeChange: Function1<Any?, Any?>,
                currentTheme: FolderFilter, onThemeChange: Function1<Any?, Any?>) :
        this(1, onBackClick, darkMode, onDarkModeChange, currentTheme, onThemeChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        if (kind == 0) {
            val songs = (a as List<*>?) ?: emptyList<Any?>()
            val currentSong = b as LocalSong?
            val isPlaying = c as Boolean
            val onSongClick = d as Function1<Any?, Any?>
            val menuSongState = e as MutableState<Any?>
            // The first commit's row content: SongRowItem (its menu button puts the song in menuSongState).
            val rows = app.music.ui.SongRowItem(songs as List<LocalSong>, currentSong, isPlaying, onSongClick as (LocalSong) -> Unit, menuSongState)
            list.items(songs.size) { index -> rows(this, index) }
        } else {
            val onBackClick = a as Function0<Any?>
            val darkMode = b as Boolean
            val onDarkModeChange = c as Function1<Any?, Any?>
            val currentTheme = d as FolderFilter
            val onThemeChange = e as Function1<Any?, Any?>
            // The first commit's pieces: the header (SectionContent's default: back and 主题设置, white on
            // the primary colour), the title 选择主色调 (SongScreenComposables.themeColorDialog) over the
            // theme cards, and 外观模式 with 浅色模式 / 深色模式 (SettingsSectionContent).
            list.item {
                Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary)) {
                    app.music.ui.SectionContent({ onBackClick.invoke() }, 16)()
                }
            }
            list.item {
                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    app.music.ui.SongScreenComposables.themeColorDialog.invoke(Lowered.composer(), 0)
                }
            }
            for (row in FolderFilter.values().toList().chunked(2)) {
                list.item {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        for (theme in row) {
                            Box(modifier = Modifier.weight(1f)) {
                                UiComponents.ThemeOptionCard(theme, theme == currentTheme, { onThemeChange.invoke(theme) },
                                    Lowered.composer(), 0)
                            }
                        }
                    }
                }
            }
            list.item {
                app.music.ui.SettingsSectionContent(0, { onDarkModeChange.invoke(it) }, darkMode).run { AppearanceItem() }
            }
        }
        return Unit
    }
}
