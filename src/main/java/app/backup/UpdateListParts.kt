package app.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.daldafen.emo.data.model.UpdateInfo

// Pieces of HomeScreenContent (app/backup) that no other file defines.

/** A row of the recent-play list (HomeScreenContent's ListContent): the queued LocalSong. */
typealias MusicItem = com.daldafen.emo.ui.screen.LocalSong

/**
 * The update list (HomeScreenContent's UpdateContent), as the About screen's UpdateDialog words it:
 * "发现新版本 …", the release notes one bullet each, 稍后再说 ([dismiss]) and 问题反馈, which sets
 * [feedbackShown] so the feedback dialog opens.
 */
fun LazyListScope.UpdateListLambda(info: UpdateInfo, dismiss: () -> Unit, feedbackShown: MutableState<Boolean>) {
    item { Text("发现新版本 " + info.versionName, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
    item { Text("更新内容:", Modifier.padding(horizontal = 16.dp)) }
    items(info.releaseNotes.size) { index -> Text("• " + info.releaseNotes[index], Modifier.padding(horizontal = 16.dp)) }
    item {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { feedbackShown.value = true }) { Text("问题反馈") }
            TextButton(onClick = dismiss) { Text("稍后再说") }
        }
    }
}
