// Adapter: viewcompat.ViewElevationCompat is an invented name of androidx.core.view.ViewCompat's elevation
// accessors; elevation(view) = ViewCompat.getElevation.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object ViewElevationCompat {
    @JvmStatic
    fun elevation(view: View): Float = ViewCompat.getElevation(view)
}
