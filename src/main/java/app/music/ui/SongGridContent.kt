/*
 * Shows a list of colors as a grid of tappable circular swatches, four per row, and reports the
 * tapped color through onItemClick. The selected swatch is found by equality with selectedId and
 * drawn with a thicker primary-colored border; the others get a thin gray one. Selection is held
 * by the caller, so the highlight moves only when a new selectedId is passed in.
 */
package app.music.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SongGridContent(
    items: List<Color>,
    selectedId: Color,
    onItemClick: (Color) -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Four swatches per row
                for (row in items.chunked(4)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        for (item in row) {
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .background(item, CircleShape)
                                    .border(
                                        if (item == selectedId) 3.dp else 1.dp,
                                        if (item == selectedId) MaterialTheme.colorScheme.primary else Color.Gray,
                                        CircleShape
                                    )
                                    .clickable { onItemClick(item) }
                            )
                        }
                    }
                }
            }
        }
    }
}
