package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.ui.RecentPlayItems
import app.music.ui.RecentPlayManager
import app.player2.MusicPlayerViewModel

/**
 * The recent-play screen (RecentPlayActivity → RecentPlayContentLambda → PlayerComponents.OptionsPanel):
 * the header "最近播放 (N)" with back and clear-all (as ScreenContentLambda kind 3 draws it; that file
 * stays out of the build until its other kinds' classes exist), the rows (RecentPlayItems: a tap plays
 * the list from that row, the menu removes one) and the clear-all confirmation (the text of
 * SongActionContent kind 12).
 */
@Composable
fun RecentPlayScreen(onBack: () -> Unit, viewModel: MusicPlayerViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val entries by remember { RecentPlayManager.recentPlays(context) }.collectAsState()
    // The rows' play action reads the list when tapped, from this state.
    val listState = remember { mutableStateOf<Any?>(entries) }
    SideEffect { listState.value = entries }
    val confirmClear = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(WindowInsets.statusBars.asPaddingValues())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, modifier = Modifier.size(40.dp)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White)
            }
            Text(
                text = "最近播放 (${entries.size})",
                modifier = Modifier.weight(1f),
                color = Color.LightGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (entries.isNotEmpty()) {
                IconButton(onClick = { confirmClear.value = true }) {
                    Icon(Icons.Filled.DeleteSweep, "清空", tint = Color.White)
                }
            }
        }
        val rows = RecentPlayItems(entries, scope, context, viewModel, listState)
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(entries.size) { index -> with(rows) { invoke(index) } }
        }
    }
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            title = { Text("清空最近播放") },
            text = { Text("确定要删除全部 ${entries.size} 条记录吗？") },
            confirmButton = {
                TextButton(onClick = { RecentPlayManager.clearRecentPlays(context); confirmClear.value = false }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { confirmClear.value = false }) { Text("取消") } },
        )
    }
}
