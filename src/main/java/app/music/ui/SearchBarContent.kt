/*
 * Builds the search bar row and a radio list for choosing a search source. Sources are (value,
 * label) pairs, and the list marks the pair whose value equals the selected one. Choosing a row or
 * its radio button reports that value and then dismisses the picker. The bar holds a transparent
 * single-line text field that takes the remaining width. On the right sits a rounded source
 * selector that receives the click callback and the source list.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One radio row per (value, label) option
@Composable
internal fun SourceOptionList(
    options: List<Pair<String, String>>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    selected: String
) {
    Column {
        for ((value, label) in options) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Selection is reported before dismissal, so the caller already holds the
                        // new value when the picker closes; the radio button's own click repeats
                        // the same two calls.
                        onSelect(value)
                        onDismiss()
                    }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = value == selected,
                    onClick = {
                        onSelect(value)
                        onDismiss()
                    }
                )
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(label)
                    // The raw value is shown under the label at 60% opacity as a secondary line.
                    Text(
                        value,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

@Composable
internal fun SearchBarContent(
    query: String,
    onQueryChange: (String) -> Unit,
    onSourceClick: () -> Unit,
    sources: List<Pair<String, String>>
) {
    // Fixed 56 dp height; with zero horizontal padding, the icon's start padding is the only
    // inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.Search,
            "搜索",
            Modifier.padding(start = 16.dp),
            tint = Color.Gray
        )
        Spacer(Modifier.width(4.dp))
        // Weight 1 gives the text field whatever width the icon and the source selector leave.
        Box(Modifier.weight(1f)) {
            // The query is fully controlled: each edit goes to onQueryChange and shows only once
            // the caller passes the new query back. All container and indicator colours are
            // transparent, so no fill or underline is drawn.
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(end = 0.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                placeholder = { SearchPlaceholder() },
                trailingIcon = { SearchQueryTrailingIcon(query, onQueryChange) },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = MaterialTheme.colorScheme.primary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
        // Rounded 36 dp pill with no shadow, inset 6 dp from the bar's end.
        Surface(
            modifier = Modifier
                .padding(end = 6.dp)
                .height(36.dp),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 0.dp
        ) {
            // The click callback and source pairs are passed through unchanged.
            SearchSourceSelector(onSourceClick, sources)
        }
    }
}
