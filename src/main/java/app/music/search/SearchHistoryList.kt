package app.music.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The search tab's history: a title row with a clear button, then one row per keyword; tapping a
 * row searches it again, its close icon deletes it. An empty history shows nothing.
 */
@Composable
fun SearchHistoryList(history: List<*>, onClick: (String) -> Unit, onDelete: (String) -> Unit, onClear: () -> Unit) {
    if (history.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("搜索历史", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClear) { Text("清空") }
        }
        for (item in history) {
            val keyword = item as String
            // The first commit's StringCallbackAction hands the keyword on: mode 0 to onClick, 1 to onDelete.
            @Suppress("UNCHECKED_CAST")
            SearchHistoryItem(keyword, app.music.ui.StringCallbackAction(0, keyword, onClick) as () -> Unit,
                app.music.ui.StringCallbackAction(1, keyword, onDelete) as () -> Unit)
        }
    }
}

/** One row of the search history: the keyword (a tap runs [onClick]) and its close icon ([onDelete]). */
@Composable
fun SearchHistoryItem(keyword: String, onClick: () -> Unit, onDelete: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.History, null, tint = Color.Gray)
        Text(keyword, Modifier.weight(1f).padding(start = 12.dp))
        IconButton(onClick = onDelete) {
            Icon(Icons.Default.Close, "删除", tint = Color.Gray)
        }
    }
}

/** A keyword chip (ParamActions 5 names it SearchChip): its text; a tap runs [onClick]. */
@Composable
fun SearchChip(text: String, modifier: Modifier, onClick: () -> Unit) {
    androidx.compose.material3.SuggestionChip(onClick = onClick, label = { Text(text) }, modifier = modifier)
}
