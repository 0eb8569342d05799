// Adapter: x6.f_2 is an R8-merged class: C = Brush.Companion radialGradient$default (colors, radius; mask 10)
// or verticalGradient$default (colors; mask 14) from compose-ui graphics, the colors as boxes (p1.x_2 or
// Color); v = okio Path.get(File).
package x6

import androidx.compose.ui.graphics.Brush
import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object f_2 {
    @JvmStatic
    fun C(colors: List<*>, value: Float, mask: Int): Brush {
        val real = colors.map { p1.x_2.toColor(it) }
        return if (mask == 14) Brush.verticalGradient(real) else Brush.radialGradient(real, radius = value)
    }

    @JvmStatic
    fun v(file: File): Path = file.toOkioPath()
}
