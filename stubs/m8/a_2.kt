// Adapter: m8.a_2 is an R8 merge of core WindowCompat.setDecorFitsSystemWindows (Q) and material-icons
// getters (r ArrowBack, s ChevronRight, v Delete, x Folder); hands on to the real ones. Its third member,
// ActivityResultLauncher (E = launch), is the real class at its one use (PermissionLauncher).
package m8

import android.view.Window
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.view.WindowCompat

object a_2 {
    @JvmStatic
    fun Q(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun r(): ImageVector = Icons.Filled.ArrowBack

    @JvmStatic
    fun s(): ImageVector = Icons.Filled.ChevronRight

    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun x(): ImageVector = Icons.Filled.Folder
}
