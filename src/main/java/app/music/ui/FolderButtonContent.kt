/*
 * Draws the row inside a folder-selection button: an icon, an 8dp gap, then a label.
 */
package app.music.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screen.UiComponents.Companion.folderOpenIcon

/**
 * 选择文件夹按钮的内容
 */
class FolderButtonContent(
    private val hasFolder: Boolean,
    private val canReselect: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Icon(imageVector = folderOpenIcon(), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // The reselect wording appears only when a folder is already chosen and reselecting is
        // allowed; if either flag is false, the plain select label is shown.
        Text(text = if (this.hasFolder && this.canReselect) {
            "重新选择文件夹"
        } else {
            "选择文件夹"
        })
    }
}
