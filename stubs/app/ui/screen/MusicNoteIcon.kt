// Adapter: app.ui.screen.getMusicNoteIcon is an invented name for the material-icons getter of
// Icons.Filled.MusicNote; hands on to it.
package app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.ui.graphics.vector.ImageVector

fun getMusicNoteIcon(): ImageVector = Icons.Filled.MusicNote
