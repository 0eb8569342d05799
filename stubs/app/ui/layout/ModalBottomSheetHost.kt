// Adapter: app.ui.layout.ModalBottomSheetHost is an invented name; its one call (DownloadPathContent) has the
// shape of material3 Button (onClick, modifier, enabled, shape, colors, ..., content, default bits 494 with
// colors and content given), so it hands on to t0.p1_2.b (Button).
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ModalBottomSheetHost {
    @JvmStatic
    fun ModalBottomSheet(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
        default: Int
    ) = t0.p1_2.b(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed,
        default
    )
}
