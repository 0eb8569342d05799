package app.music.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.data.DownloadSettings

/**
 * The menu items of the max-concurrent-downloads selector: one per count; a tap stores the count
 * (DownloadSettingAction mode 0 writes the state and max_concurrent_downloads) and closes the menu.
 */
class ConcurrentCountMenuItems(
    val items: List<Any>,
    val settings: DownloadSettings,
    val concurrentCount: MutableState<Int>,
    val showSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        for (item in items) {
            val count = item as Int
            val onClick = remember(count, settings) { DownloadSettingAction(count, 0, settings, concurrentCount, showSheet) }
            DropdownMenuItem(
                text = { Text(text = count.toString()) },
                onClick = { onClick.invoke() }
            )
        }
    }
}
