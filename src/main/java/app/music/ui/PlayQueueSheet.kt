/*
 * Builds a 400 dp tall panel that shows the play queue: a header row with a count label, a locate
 * button and a dismiss button, then a divider, then either an empty-state message or a scrolling
 * list. Each row is drawn by SongRowContent2, which gets the same items, currentIndex and
 * callbacks. The caller supplies listState and scope, so the locate button scrolls the same
 * LazyColumn state that the list below uses.
 */
package app.music.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayQueueSheet(val items: List<LocalSong>, val listState: LazyListState, val currentIndex: Int, val onPlayClick: (LocalSong) -> Unit, val onRemoveClick: (LocalSong) -> Unit, val scope: CoroutineScope, val onDismiss: () -> Unit) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().height(400.dp).padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label puts items.size between two fixed strings, so a queue of 3 songs shows
                // the number 3 inside the parentheses.
                Text(
                    text = "\u64ad\u653e\u961f\u5217 (" + items.size + "\u9996)",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Row {
                    // Scrolls the list to the song that is currently playing
                    IconButton(onClick = {
                        if (currentIndex in items.indices) {
                            scope.launch { listState.animateScrollToItem(currentIndex) }
                        }
                    }) {
                        // A null contentDescription gives this icon no accessibility label.
                        Icon(Icons.Default.LocationOn, contentDescription = null)
                    }
                    TextButton(onClick = onDismiss) {
                        Text("\u5173\u95ed")
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 6.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            // In the empty case, weight(1f) makes the Box fill the height left under the header
            // and divider, so the message is centred in that space.
            if (items.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text("\u64ad\u653e\u961f\u5217\u4e3a\u7a7a", color = Color.White.copy(alpha = 0.5f))
                }
            } else {
                // weight(1f) limits the list to what is left of the 400 dp, so it scrolls inside
                // the panel instead of growing it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The item count equals items.size, so every index handed to SongRowContent2
                    // is a valid position in songs.
                    items(items.size) { index ->
                        SongRowContent2(items, currentIndex, onPlayClick, onRemoveClick).invoke(this, index)
                    }
                }
            }
        }
    }
}
