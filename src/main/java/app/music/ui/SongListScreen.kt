/*
 * Holds composables shared by the song-list screens: a row that shows the platform's public music
 * folder path beside a folder icon, and an invoke operator that lets the object itself be called
 * like a composable function to show the favourites screen, passing its arguments on in the order
 * FavoritesScreen takes them.
 */
package app.music.ui

import android.os.Environment
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The song-list screens' shared pieces. */
object SongListScreen {
    /** Lazy list item of the folder settings: the system music folder, always scanned. */
    @Composable
    fun FolderDetailScreen() {
        // The icon and text are centred vertically in the row, with an 8 dp gap between them.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Folder, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // The path is read from the platform on each composition and is never stored.
            Text(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
            )
        }
    }

    /** The favourites list as FavoriteMusicContent.kt calls it (player, back action): [FavoritesScreen]. */
    @Composable
    operator fun invoke(viewModel: app.player2.MusicPlayerViewModel, onBackClick: () -> Unit) = FavoritesScreen(onBackClick, viewModel)
}
