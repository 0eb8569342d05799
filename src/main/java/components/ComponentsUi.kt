@file:JvmName("ComponentsUi")

package components

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.data.AppTheme
import com.daldafen.emo.data.model.Announcement

// The app's own composables behind components.AppComponents and RankingComponents (Java facades
// that lowered code calls with its composer). No default arguments, so the Java facades can name the compiled signatures.

/** The bell of the Home header; a red dot while an unseen announcement exists. */
@Composable
fun AnnouncementButtonUi(modifier: Modifier, onClick: () -> Any?, hasNew: Boolean) {
    IconButton(onClick = { onClick() }, modifier = modifier) {
        if (hasNew) {
            BadgedBox(badge = { Badge(Modifier.semantics { contentDescription = "新公告" }) }) { Icon(Icons.Filled.Notifications, contentDescription = "公告") }
        } else {
            Icon(Icons.Filled.Notifications, contentDescription = "公告")
        }
    }
}

/** The announcement dialog: title, "发布日期: …", the content, "查看详情" when there is a link, and close. */
@Composable
fun AnnouncementDialogUi(announcement: Announcement, onDismiss: () -> Any?) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(announcement.title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("发布日期: ${announcement.publishedAt}", style = MaterialTheme.typography.bodySmall)
                Text(announcement.content)
            }
        },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text("关闭") } },
        dismissButton = {
            val link = announcement.linkUrl
            if (!link.isNullOrEmpty()) {
                TextButton(onClick = { app.backup.startLink(context, link) }) { Text("查看详情") }
            }
        },
    )
}

/** Theme settings: back, one row per colour theme, and the dark-mode switch. */
@Composable
fun ThemeSettingsContentUi(
    theme: AppTheme,
    darkMode: Boolean,
    onTheme: (Any?) -> Any?,
    onDarkMode: (Any?) -> Any?,
    onBack: () -> Any?,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
            Text("主题设置", style = MaterialTheme.typography.titleLarge)
        }
        for (entry in AppTheme.values()) {
            Row(Modifier.fillMaxWidth().clickable { onTheme(entry) }.padding(12.dp)) {
                Text((if (entry == theme) "✓ " else "") + entry.name)
            }
        }
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("深色模式", Modifier.weight(1f))
            Switch(checked = darkMode, onCheckedChange = { onDarkMode(it) })
        }
    }
}

@Composable
fun RankingTopBarUi(title: String, onBack: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** The platform chips of the ranking screen (kw, wy). */
@Composable
fun SourceTabsUi(source: String, onSelect: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (platform in listOf("kw", "wy")) {
            FilterChip(selected = platform == source, onClick = { onSelect(platform) }, label = { Text(platform) })
        }
    }
}

@Composable
fun LoadingIndicatorUi() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun EmptyMessageUi(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text) }
}

@Composable
fun ErrorRetryUi(onRetry: () -> Any?) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("获取数据失败")
        Button(onClick = { onRetry() }) { Text("重试") }
    }
}
