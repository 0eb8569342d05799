// Adapter: material.Menus is an invented name for material3 DropdownMenu; dropdown = DropdownMenu(expanded,
// onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
// shadowElevation, border, content); R8 dropped the always-null border and changed1. Hands on to the real one.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Menus {
    @JvmStatic
    fun dropdown(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?,
        properties: Any?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.AndroidMenu_androidKt", "DropdownMenu-IlH_yew", null, expanded,
            onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
            shadowElevation, null, content, composer, changed, 0, default
        )
    }
}
