/*
 * Draws one local-song row: album art, a text column with three lines, and a trailing action
 * button that calls onClick. The playing flag switches every text colour from onSurface shades to
 * onPrimaryContainer shades, and it is passed to the art composable together with enabled. The
 * third line is derived from the song's duration in milliseconds and its size in bytes, joined
 * with the format field.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daldafen.emo.ui.screen.LocalSong

class LocalSongCard(val song: LocalSong, val playing: Boolean, val enabled: Boolean, val onClick: () -> Unit) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            app.ui.screen.MusicScreens.SongAlbumArt(song, 50f, playing, enabled, false)
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the text take all the width between the art and the 40dp button, so
            // the ellipsized lines truncate before reaching the button.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = song.title,
                    color = if (playing) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Alpha falls from line to line in both states, 0.8 then 0.7 while playing and 0.6
                // then 0.5 otherwise, so each line is fainter than the one above it.
                Text(
                    text = song.artist + " - " + song.album,
                    color = if (playing) {
                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    },
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Integer division truncates. For example, 185999 ms gives 185 s, which is 3
                // minutes and 5 seconds, shown as 3:05 because %02d pads the seconds.
                val totalSeconds = song.duration / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                // Only whole megabytes are shown. For example, 5767168 bytes is 5.5 × 1048576 and
                // shows as 5MB, and any file under 1048576 bytes shows 0MB.
                val sizeInMb = (song.size / (1024 * 1024)).toString() + "MB"
                // String.format with no locale argument uses the default locale. The parts are
                // joined with spaced middle dots, such as 3:05 · 5MB · followed by the format.
                Text(
                    text = String.format("%d:%02d", minutes, seconds) + " · " + sizeInMb + " · " + song.format,
                    color = if (playing) {
                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    },
                    fontSize = 12.sp
                )
            }
            // The button is fixed at 40dp and is the only click target in this row; the Row itself
            // has no click handler.
            IconButton(onClick = onClick, modifier = Modifier.size(40.dp)) { SongActionIcon() }
        }
    }
}
