/*
 * Immutable value holder for one library entry: icon, two text lines, accent color.
 */
package app.music.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class LibraryItem(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val color: Color
)
