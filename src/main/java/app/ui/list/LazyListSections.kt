package app.ui.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Source
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.music.ui.LibraryItem
import app.ui.screen.DataSyncCard
import app.ui.screen.LibraryEntry
import app.ui.screen.LibraryScreen

/**
 * Content of a LazyColumn, chosen by [kind]. 4 is the 我的 panel's list (PlayerPanelContent): the library
 * entries, the 导入音源 entry that opens the source import dialog through [state], the 清空缓存 entry that opens
 * the cache dialog through [cacheDialog] (when given), and the 数据同步 card.
 */
class LazyListSections(
    private val kind: Int,
    private val state: MutableState<Boolean>,
    private val cacheDialog: MutableState<Boolean>? = null,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { LibraryScreen() }
        scope.item {
            androidx.compose.foundation.layout.Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                LibraryEntry(sourceEntry) { state.value = true }
            }
        }
        if (cacheDialog != null) {
            scope.item {
                androidx.compose.foundation.layout.Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    LibraryEntry(cacheEntry) { cacheDialog.value = true }
                }
            }
        }
        scope.item { DataSyncCard() }
    }

    private companion object {
        val sourceEntry = LibraryItem(Icons.Filled.Source, "导入音源", "粘贴音源JSON，启用在线音乐解析", Color(0xFF795548))
        val cacheEntry = LibraryItem(Icons.Filled.CleaningServices, "清空缓存", "删除自动缓存的在线歌曲", Color(0xFF607D8B))
    }
}
