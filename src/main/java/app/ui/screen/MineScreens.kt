/*
 * Builds the Mine tab and its parts: MineTab creates the dialog and cache states and hands them to
 * PlayerPanelContent, which reads and writes them. DataSyncCard switches between a single entry
 * row and the backup card with its export and import launchers. LibraryScreen turns a fixed list
 * of entries into rows that start activities by class name and show a toast if that fails.
 * LibraryEntry is the row used by both the library list and the sync entry. JvmName gives the
 * file's generated class the name MineScreens for Java callers.
 */
@file:JvmName("MineScreens")

package app.ui.screen

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.QueueMusic
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.ui.LibraryItem
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Card
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import app.backup.BackupScreenContent
import app.backup.ImportResultHandler
import app.backup.ScreenCallbacks
import app.data.CacheStats
import app.music.ui.LoadBooleanState
import app.music.ui.LoadPlayerStateContinuation
import app.music.ui.PlayerPanelContent
import app.player.MusicPlayerManager
import com.daldafen.emo.utils.DataSyncManager.ImportResult
import kotlinx.coroutines.CoroutineScope

/**
 * The 我的 (Mine) tab: PlayerPanelContent, the panel of MineHeader above a list (LazyListSections 4) of
 * LibraryScreen, whose entries open the app's other screens (AppScreens.LibraryScreen / MineHeader /
 * LibraryEntry hand on to these), the 导入音源 and 清空缓存 entries and the 数据同步 card; with the source import and
 * cache dialogs (the cache dialog shows the size of the cache, read when it opens). On start LoadBooleanState reads whether an imported source rule is enabled.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MineTab() {
    val context = LocalContext.current
    // Remembered per context; the cache loader below reads its stats from this view model.
    val viewModel = remember(context) { MusicPlayerManager.getPlayerViewModel(context) }
    // These states are created here and passed into the panel, so they survive the panel's
    // recompositions, and the panel and the loaders share the same objects.
    val showImportDialog = remember { mutableStateOf(false) }
    val showCacheDialog = remember { mutableStateOf(false) }
    val cacheStats = remember { mutableStateOf<CacheStats?>(null) }
    val importText = remember { mutableStateOf(TextFieldValue("")) }
    val hasEnabledRule = remember { mutableStateOf(false) }
    val importError = remember { mutableStateOf<String?>(null) }
    // Keyed on context, so the rule flag is read once per context and written into hasEnabledRule.
    LaunchedEffect(context) {
        (LoadBooleanState(context, hasEnabledRule, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // The cache dialog's size comes from the stats read each time it opens (LoadPlayerStateContinuation).
    LaunchedEffect(showCacheDialog.value) {
        // When the flag turns false the effect restarts and does nothing, so cacheStats keeps the
        // last reading; opening the dialog again reads the stats afresh.
        if (showCacheDialog.value) {
            (LoadPlayerStateContinuation(viewModel, cacheStats, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
    // Built once per context and view model pair; the panel sees later changes through the state
    // objects it holds, without being rebuilt.
    val panel = remember(context, viewModel) {
        PlayerPanelContent(
            showImportDialog, showCacheDialog, viewModel, context, cacheStats as MutableState<Boolean>,
            importText as MutableState<Boolean>, hasEnabledRule, importError as MutableState<Boolean>,
        )
    }
    panel()
}

/**
 * The 数据同步 entry; once opened, the data sync card (BackupScreenContent kind 0) with the launchers it
 * needs: CreateDocument saves the exported JSON (ScreenCallbacks kind 0: PickedUriTask), OpenDocument imports a backup
 * (ImportResultHandler). The card's close button hides it again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DataSyncCard() {
    val context = LocalContext.current
    // While false, only the entry row is composed, and a tap sets it to true.
    val shown = remember { mutableStateOf(false) }
    if (!shown.value) {
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            LibraryEntry(syncEntry) { shown.value = true }
        }
    } else {
        // The states in this branch are remembered only while the card is shown. Hiding it drops
        // them, so reopening starts with null messages and false flags, and this scope is
        // cancelled together with any coroutine launched in it.
        val scope = rememberCoroutineScope()
        val successMessage = remember { mutableStateOf<String?>(null) }
        val importResult = remember { mutableStateOf<ImportResult?>(null) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val isExporting = remember { mutableStateOf(false) }
        val isImporting = remember { mutableStateOf(false) }
        // ScreenCallbacks kind 0 writes the exported JSON to the picked Uri (nothing when no Uri arrives or the
        // exported JSON is gone).
        val exportLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.CreateDocument("application/json"),
            ScreenCallbacks(scope, successMessage, context, 0) as (android.net.Uri?) -> Unit,
        )
        // ImportResultHandler writes the success message, the import result, the error and the
        // importing flag that the card reads.
        val importLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenDocument(),
            ImportResultHandler(scope, context, successMessage, importResult, errorMessage, isImporting),
        )
        // Rebuilt only when the scope, the context or one of the launchers changes; the state
        // objects pass updates through without a rebuild.
        val card = remember(scope, context, exportLauncher, importLauncher) {
            BackupScreenContent(
                { shown.value = false }, successMessage, importResult, errorMessage, scope, context,
                exportLauncher, importLauncher, isExporting, isImporting,
            )
        }
        // This uses the same 16 by 8 dp inset as the entry's box, so the card takes the entry's
        // place without shifting sideways.
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            card.invoke(null, w0.p_2.wrap(currentComposer), 0)
        }
    }
}

/**
 * The row that DataSyncCard shows while the card is closed.
 */
private val syncEntry = LibraryItem(Icons.Filled.Sync, "数据同步", "导出或导入收藏、歌单和设置", Color(0xFF2196F3))

@Composable
fun MineHeader() {
    // The 16 dp start padding lines the title up with the 16 dp inset of the library list.
    Text(
        "我的",
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground,
    )
}

/** Each entry with the activity (in com.daldafen.emo.ui.screen) that it opens. */
private val libraryEntries: List<Pair<LibraryItem, String>> = listOf(
    LibraryItem(Icons.Filled.Favorite, "我的收藏", "收藏的音乐", Color(0xFFE91E63)) to "FavoriteMusicActivity",
    LibraryItem(Icons.Filled.QueueMusic, "我的歌单", "创建和管理歌单", Color(0xFF3F51B5)) to "MyPlaylistActivity",
    LibraryItem(Icons.Filled.History, "最近播放", "最近听过的歌曲", Color(0xFF009688)) to "RecentPlayActivity",
    LibraryItem(Icons.Filled.Download, "下载管理", "已下载和下载中的歌曲", Color(0xFF4CAF50)) to "DownloadManageActivity",
    LibraryItem(Icons.Filled.Settings, "下载设置", "音质和下载位置", Color(0xFF607D8B)) to "DownloadSettingsActivity",
    LibraryItem(Icons.Filled.Palette, "主题设置", "主色调和外观模式", Color(0xFFFF9800)) to "ThemeSettingsActivity",
    LibraryItem(Icons.Filled.Info, "关于", "版本、检查更新和问题反馈", Color(0xFF9C27B0)) to "AboutActivity",
)

/** Opens the screen activity [name] of the app; the activities are named, as the manifest names them. */
private fun openScreen(context: Context, name: String) {
    // startActivity throws ActivityNotFoundException when no matching activity is declared; the
    // catch turns that, and any other failure, into a short toast instead of a crash.
    try {
        // setClassName uses the context's package together with the full class name, so
        // "AboutActivity" becomes "com.daldafen.emo.ui.screen.AboutActivity".
        context.startActivity(Intent().setClassName(context, "com.daldafen.emo.ui.screen.$name"))
    } catch (e: Exception) {
        Toast.makeText(context, "无法打开页面", Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun LibraryScreen() {
    val context = LocalContext.current
    // The rows are spaced 8 dp apart and follow the order of libraryEntries.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each pair is split into its row data and activity name; the seven entries give seven
        // rows, and each row opens its own activity.
        for ((item, activity) in libraryEntries) {
            LibraryEntry(item) { openScreen(context, activity) }
        }
    }
}

@Composable
fun LibraryEntry(item: LibraryItem, onClick: () -> Unit) {
    // Modifier order matters here. Clip comes before background so the fill is rounded. Clickable
    // comes after clip so the ripple stays inside the corners, and before padding so the padded
    // area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40 dp tile filled with the item's colour at 15% alpha, behind the icon tinted in the
        // full colour.
        Box(
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)).background(item.color.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no description of its own; the title text follows in the same row.
            Icon(item.icon, contentDescription = null, tint = item.color)
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The title is stacked above the smaller subtitle in the on-surface-variant colour.
        Column {
            Text(item.title, fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurface)
            Text(item.subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
