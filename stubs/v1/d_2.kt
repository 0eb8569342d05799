// Adapter: v1.d_2 is R8's name for androidx.compose.ui.graphics.vector.ImageVector.Builder in the short
// form material icons use (name, 24dp x 24dp, viewport 24 x 24, autoMirror): a(builder, nodes, fill) =
// addPath$default with the default (non-zero) fill type, b() = build(). vector.VectorIconBuilder is a
// typealias of it.
package v1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    @JvmField
    val real: ImageVector.Builder = ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f, autoMirror = autoMirror,
    )

    fun b(): ImageVector = real.build()

    fun build(): ImageVector = real.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: p1.a1_2): d_2 {
            builder.real.addPath(pathData = nodes, fill = fill.brush as Brush)
            return builder
        }

        @JvmStatic
        fun addPath(builder: d_2, nodes: List<PathNode>, fill: p1.a1_2): d_2 = a(builder, nodes, fill)
    }
}
