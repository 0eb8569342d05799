package app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.data.FolderFilter
import musicscreen.Lowered

/**
 * The shared parts UiComponents calls unqualified: the theme wrapper and permission icon of the merged
 * CornerTreatmentBase (its corner-treatment half is material's CornerTreatment), and the empty-state icons.
 */
object CornerTreatmentBase {
    /** AppTheme(theme, dark, dynamic, content): the app's one theme wrapper around lowered content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun appTheme(theme: FolderFilter, darkTheme: Boolean?, dynamicColor: Boolean, content: Any, composer: Composer,
                 changed: Int, default: Int) {
        val body = content as @Composable () -> Unit
        Lowered.compose(composer) { AppTheme.ThemeProvider(theme, darkTheme ?: false, dynamicColor, body) }
    }

    /** The icon of the media-permission request. */
    @JvmStatic
    fun permissionIcon(): ImageVector = Icons.Filled.Lock
}

/** Icons of the local list's empty state. */
object StatusIcons {
    /** Searching found nothing. */
    @JvmStatic
    fun noResultsIcon(): ImageVector = Icons.Filled.SearchOff

    /** The scan cache has expired. */
    @JvmStatic
    fun expiredIcon(): ImageVector = Icons.Filled.Update
}

/** The icon of an empty music library. */
object LibraryIcons {
    @JvmStatic
    fun emptyLibraryIcon(): ImageVector = UiComponents.musicOffIcon()
}
