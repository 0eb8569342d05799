package app.music.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.ui.graphics.vector.ImageVector

// Material icons the settings rows name through the facades (MusicScreens.musicNoteIcon, PlayerComponents.paletteIcon).

val musicNoteIcon: ImageVector get() = Icons.Filled.MusicNote

val paletteIcon: ImageVector get() = Icons.Filled.Palette
