// Adapter: t0.n_2 is R8's name for material3 AndroidMenu_androidKt; b = DropdownMenuItem(text, onClick,
// modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource). R8 dropped the
// always-null trailingIcon and interactionSource; hands on to the real DropdownMenuItem.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object n_2 {
    @JvmStatic
    fun b(
        text: Function2<*, *, *>, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.AndroidMenu_androidKt", "DropdownMenuItem", null, text, onClick, modifier,
            leadingIcon, null, enabled, colors, contentPadding, null, composer, changed, default
        )
    }
}
