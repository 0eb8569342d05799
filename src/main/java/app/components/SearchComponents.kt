package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.music.ui.SongMoreMenu
import app.music.ui.SongQualityDialog
import music.repository.SongRepository
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SearchPlatform

// The search tab's parts, reached by lowered code through ScreenComponents.

@Composable
fun SearchTopBar() {
    Text("搜索", Modifier.padding(16.dp), fontSize = 22.sp, style = MaterialTheme.typography.titleLarge)
}

/**
 * The query field (clear icon while there is text), the search button and the platform filter
 * "平台(n)", whose menu checks one row per platform and closes with "关闭".
 */
@Composable
fun SearchBarRow(
    query: String,
    onQueryChange: (String) -> Unit,
    platforms: List<*>,
    onSearch: () -> Unit,
    isExpanded: Boolean,
    onSelect: (SearchPlatform) -> Unit,
    onToggleExpanded: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            singleLine = true,
            trailingIcon = {
                if (query.isNotEmpty()) {
                    IconButton(onClick = { onQueryChange("") }, Modifier.size(24.dp)) { Icon(Icons.Default.Clear, "清除") }
                }
            }
        )
        IconButton(onClick = onSearch) { Icon(Icons.Default.Search, "搜索") }
        Box {
            Row(Modifier.clickable(onClick = onToggleExpanded).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.FilterList, "选择平台", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(2.dp))
                Text("平台(" + platforms.size + ")", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
            }
            DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) {
                for (platform in SearchPlatform.values()) {
                    DropdownMenuItem(
                        text = { Text(platform.displayName) },
                        onClick = { onSelect(platform) },
                        leadingIcon = { if (platform in platforms) Icon(Icons.Default.Check, "选中", Modifier.size(20.dp)) }
                    )
                }
                DropdownMenuItem(text = { Text("关闭") }, onClick = onDismiss)
            }
        }
    }
}

@Composable
fun SearchLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun SearchEmptyResults(onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("没有找到相关歌曲")
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onRetry) { Text("重试") }
    }
}

/**
 * One row per song: name, artist and the platform's display name; a tap hands the song on. Each row's
 * 更多 menu (SongMoreMenu: 下一曲播放, 下载) and the quality dialog its 下载 opens (SongQualityDialog).
 */
@Composable
fun SearchResultList(results: List<*>, onSongClick: (OnlineSong) -> Unit) {
    val songStore = remember { SongRepository() }
    val pendingSong = remember { mutableStateOf<OnlineSong?>(null) }
    LazyColumn(Modifier.fillMaxSize()) {
        items(results.map { it as OnlineSong }) { song ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f).clickable { onSongClick(song) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(song.name, style = MaterialTheme.typography.bodyLarge)
                    val platform = SearchPlatform.values().firstOrNull { it.value == song.platform }
                    Text(song.artist + " · " + (platform?.displayName ?: song.platform ?: "未知"), style = MaterialTheme.typography.bodySmall)
                }
                SongMoreMenu(song, songStore, pendingSong)
            }
        }
    }
    pendingSong.value?.let { song -> SongQualityDialog(song, songStore) { pendingSong.value = null } }
}
