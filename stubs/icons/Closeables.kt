// Adapter: icons.Closeables is an invented name for the material-icons FolderKt; getFolderIcon = Icons.Filled.Folder.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Folder

object Closeables {
    @JvmStatic
    fun getFolderIcon(): ImageVector = Icons.Filled.Folder
}
