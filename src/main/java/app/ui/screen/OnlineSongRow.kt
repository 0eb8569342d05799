package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.data.model.OnlineSong

/** A row of an online song list: the title, then artist and album; a tap runs onClick. */
@Composable
fun SongRow(song: OnlineSong, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(song.name, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        val album = song.album
        Text(
            if (album.isNullOrBlank()) song.artist else song.artist + " - " + album,
            fontSize = 12.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}

/** The row for Java-built click handlers (raw Function0) and an unused select slot. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SongRow(song: OnlineSong, onClick: Function0<*>, onSelect: Any?) {
    SongRow(song) { onClick.invoke() }
}
