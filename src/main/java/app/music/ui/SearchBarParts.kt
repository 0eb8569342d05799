package app.music.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The parts of SearchBarContent: placeholder, clear button and the source pill.

@Composable
internal fun SearchPlaceholder() {
    Text("搜索歌曲、艺术家、专辑", color = Color.Gray)
}

// Shown only while there is text; a tap clears the query.
@Composable
internal fun SearchQueryTrailingIcon(query: String, onQueryChange: (String) -> Unit) {
    if (query.isNotEmpty()) {
        IconButton(onClick = { onQueryChange("") }) {
            Icon(Icons.Default.Clear, "清除", tint = Color.Gray)
        }
    }
}

// The first source's label with a drop-down arrow; a tap opens the source list.
@Composable
internal fun SearchSourceSelector(onSourceClick: () -> Unit, sources: List<Pair<String, String>>) {
    Row(
        Modifier.clickable(onClick = onSourceClick).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(sources.firstOrNull()?.second ?: "音源", style = MaterialTheme.typography.bodyMedium)
        Icon(Icons.Default.ArrowDropDown, null)
    }
}
