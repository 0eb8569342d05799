/*
 * Builds the "max concurrent downloads" setting row and its count picker from shared state. invoke
 * picks the view by tag: 0 draws the selector, and any other value draws the SettingItem. The
 * SettingItem's trailing content builds a new instance with tag 0 over the same fields. Because of
 * that, the row and its selector read and write the same _concurrentCount and _showSheet. Tapping
 * the arrow sets _showSheet to true, which opens the DropdownMenu, and dismissing the menu sets it
 * back to false.
 */
package app.music.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.DownloadSettings
import app.ui.components.SettingItem

// 最大同时下载数设置项，以及其中的数量显示和选择菜单
class SettingsContentLambda(
    val _concurrentCount: MutableState<Int>,
    val _showSheet: MutableState<Boolean>,
    val items: List<Any>,
    val callback: DownloadSettings,
    val tag: Int
) {
    @Composable
    operator fun invoke() {
        when (tag) {
            0 -> CountSelector()
            else -> DownloadCountSetting()
        }
    }

    @Composable
    private fun CountSelector() {
        // The Box is the menu's parent, so the DropdownMenu opens anchored at the selector's
        // position.
        Box {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 当前数量显示
                Text(
                    text = _concurrentCount.value.toString(),
                    modifier = Modifier.padding(end = 4.dp),
                )

                // Changing the state is what opens the menu, because expanded below reads the same
                // flag.
                IconButton(onClick = { _showSheet.value = true }) {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            }

            DropdownMenu(
                expanded = _showSheet.value,
                onDismissRequest = { _showSheet.value = false },
            ) {
                // The menu's contents come from DownloadMenuContent, which is given the items as a
                // List<Int>, the callback and both states. It is invoked with this, the menu's
                // column scope.
                DownloadMenuContent(items as List<Int>, callback, _concurrentCount, _showSheet)(this)
            }
        }
    }

    @Composable
    private fun DownloadCountSetting() {
        SettingItem(
            "最大同时下载数",
            "同时进行的最大下载任务数量",
            Icons.Filled.FileDownload,
        ) {
            // The tag must be 0 here. Any other value would draw DownloadCountSetting again inside
            // itself, with no end.
            SettingsContentLambda(_concurrentCount, _showSheet, items, callback, 0)()
        }
    }
}
