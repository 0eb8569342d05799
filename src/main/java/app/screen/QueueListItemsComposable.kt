package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.ui.LyricLine

/** The rows of the player's lyrics list. */
object QueueListItemsComposable {
    /** One lyric line, centred; the active line is larger, bold and in the primary colour. A tap selects it. */
    @JvmStatic
    @Composable
    fun QueueListItem(item: LyricLine, isActive: Boolean, onClick: () -> Unit) {
        Text(
            text = item.text,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            color = if (isActive) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.6f),
            fontSize = if (isActive) 18.sp else 15.sp,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
