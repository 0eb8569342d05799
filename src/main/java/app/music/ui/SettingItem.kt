/*
 * Holds the icon, title and description for one settings entry.
 */
package app.music.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingItem(
    val icon: ImageVector,
    val title: String,
    val description: String
)
