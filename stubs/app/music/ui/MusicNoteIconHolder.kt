// Adapter: app.music.ui.MusicNoteIconHolder is an invented name for the material-icons MusicNoteKt; icon =
// Icons.Filled.MusicNote.
package app.music.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.ui.graphics.vector.ImageVector

object MusicNoteIconHolder {
    @JvmField
    val icon: ImageVector = Icons.Filled.MusicNote
}
