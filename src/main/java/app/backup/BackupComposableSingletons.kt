package app.backup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The data sync card's fixed composable: the icon of the title row's button (onHeaderAction). */
object BackupComposableSingletons {
    private val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "关闭") }

    @JvmField
    val headerIcon = e1.b_2(-1572340925, closeIcon, false)
}
