// Adapter: app.ui.layout.ThemeDefaults is an invented name for androidx.compose.material3.ButtonDefaults as
// DownloadPathContent uses it: contentPadding = ContentPadding, sheetContainer = buttonColors(containerColor,
// contentColor); hands on to the real ButtonDefaults (through t0.y_2).
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object ThemeDefaults {
    @JvmField
    val contentPadding: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun sheetContainer(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        t0.y_2.a(containerColor, contentColor, composer, default)
}
