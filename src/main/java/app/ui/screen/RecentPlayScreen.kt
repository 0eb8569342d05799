package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.music.ui.RecentPlayItems
import app.music.ui.RecentPlayManager
import app.music.ui.ScreenContentLambda
import app.music.ui.SongActionContent
import app.player2.MusicPlayerViewModel

/**
 * The recent-play screen (RecentPlayActivity → RecentPlayContentLambda → PlayerComponents.OptionsPanel):
 * the header "最近播放 (N)" with back and clear-all (ScreenContentLambda kind 3), the rows (RecentPlayItems: a tap plays
 * the list from that row, the menu removes one) and the clear-all confirmation (its text is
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
        // The header "最近播放 (N)" with back and clear-all; its clear button opens the confirmation.
        ScreenContentLambda(onBack, listState, confirmClear, 3)()
        val rows = RecentPlayItems(entries, scope, context, viewModel, listState)
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(entries.size) { index -> with(rows) { invoke(index) } }
        }
    }
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            title = { Text("清空最近播放") },
            text = { SongActionContent(12, listState).invoke(w0.p_2.wrap(currentComposer), 0) },
            confirmButton = {
                TextButton(onClick = { RecentPlayManager.clearRecentPlays(context); confirmClear.value = false }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { confirmClear.value = false }) { Text("取消") } },
        )
    }
}
