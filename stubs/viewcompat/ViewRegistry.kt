// Adapter: viewcompat.ViewRegistry is an invented name of androidx.core.view.ViewCompat's static view map
// (a private WeakHashMap of the real class, read by R8's inlined class initialisation); viewMap stands for it.
package viewcompat

import android.view.View
import java.util.WeakHashMap

object ViewRegistry {
    @JvmField
    val viewMap: WeakHashMap<View, Any?> = WeakHashMap()
}
