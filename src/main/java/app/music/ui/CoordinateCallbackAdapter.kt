/*
 * Forwards a value to the callback after converting it: kind 0 truncates a Float to an Int, and
 * any other kind passes the root bounds of layout coordinates.
 */
package app.music.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class CoordinateCallbackAdapter(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callback((value as Float).toInt())
            else -> callback((value as LayoutCoordinates).boundsInRoot())
        }
    }
}
