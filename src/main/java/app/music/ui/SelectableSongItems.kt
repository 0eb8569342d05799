/*
 * Draws one row of a lazy folder list. Each row has a checkbox, an icon, the folder's name and
 * path, and a delete button. Selection lives in a shared MutableState set of paths that all rows
 * read and replace. Deletion is handed to the caller through onDelete, so this class never changes
 * items itself.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.FolderInfo

class SelectableSongItems(
    private val items: List<FolderInfo>,
    private val onDelete: (FolderInfo) -> Unit,
    private val selectedIds: MutableState<Set<String>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // The checked state is taken from the shared set on every recomposition rather than stored
        // per row, so rows with the same path are checked together.
        val checked = selectedIds.value.contains(item.path)

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = { checked2 ->
                    if (checked2) {
                        // Assigning a new set, rather than changing the old one, is what makes the
                        // MutableState notify readers and recompose every row. Adding a path that
                        // is already present leaves the set equal.
                        selectedIds.value = selectedIds.value + item.path
                    } else {
                        // Removing a path that is not in the set is a no-op that still assigns a
                        // new value.
                        selectedIds.value = selectedIds.value - item.path
                    }
                },
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                imageVector = m8.a_2.x(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1f gives the text column all width left over from the fixed-size checkbox,
            // icon, spacers and button, so the delete button stays at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.name, fontSize = 16.sp, fontWeight = u2.k.d)
                // The path is shown at half opacity on a single line and cut with an ellipsis when
                // too long.
                Text(
                    text = item.path,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The button only reports the clicked item. Removing it from items and from the
            // selected set is up to the caller.
            IconButton(
                onClick = { onDelete(item) },
                modifier = Modifier.size(32.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}
