// Adapter: app.ui.layout.u5_2 is R8's name for androidx.compose.material3.TabKt; b = Tab(selected, onClick,
// text, selectedContentColor, unselectedContentColor) with modifier, enabled, icon and interactionSource at
// their defaults (R8 dropped the constant default bits: modifier, enabled, icon, interactionSource = 300).
package app.ui.layout

import androidx.compose.runtime.Composer

object u5_2 {
    @JvmStatic
    fun b(
        changed: Int, selectedContentColor: Long, unselectedContentColor: Long, text: Function2<*, *, *>?,
        icon: Function2<*, *, *>?, onClick: Function0<*>, composer: Composer, selected: Boolean, enabled: Boolean
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.TabKt", "Tab-wqdebIU", null, selected, onClick, null, enabled, text, icon,
            selectedContentColor, unselectedContentColor, null, composer, changed, 300
        )
    }
}
