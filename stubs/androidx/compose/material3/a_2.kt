// Adapter: androidx.compose.material3.a_2 is R8's name for SwitchKt; a = Switch(checked, onCheckedChange,
// modifier, thumbContent, enabled, colors, interactionSource); R8 dropped two always-null parameters. Hands on
// to the real Switch.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: Any?,
        composer: Composer, changed: Int, default: Int
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.SwitchKt", "Switch", null, checked, onCheckedChange, modifier, null, enabled,
            colors, null, composer, changed, default
        )
    }
}
