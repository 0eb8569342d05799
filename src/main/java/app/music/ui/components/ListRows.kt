package app.music.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.parts.LoweredContent
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo

// The rows OptionListContent (lowered) calls under app.music.ui.components, run with the caller's
// composer: a song's quality choice (also MusicScreens.QualityItem) and the online song row.

/** One quality of a song's download choices: its name in a card; a tap runs onClick. */
@Composable
fun QualityOption(quality: QualityInfo, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        Text(quality.displayName, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

fun QualityItem(quality: QualityInfo, onClick: () -> Unit, composer: Composer, changed: Int) =
    LoweredContent.show(composer) { QualityOption(quality, onClick) }

/** One online song (app.ui.screen.SongRow); the modifier slot is always null at its call. */
fun SongRow(song: OnlineSong, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    LoweredContent.show(composer) { app.ui.screen.SongRow(song, onClick) }
