// Adapter: t0.d6_2 is R8's name for androidx.compose.material3.TabRowKt; a = ScrollableTabRow(selectedTabIndex,
// modifier, containerColor, contentColor, edgePadding, indicator, divider, tabs). R8 dropped the constant
// default bits: indicator and divider are always the defaults (bits 5, 6 = 96); hands on to the real one.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object d6_2 {
    @JvmStatic
    fun a(
        selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, edgePadding: Dp,
        indicator: Function3<*, *, *, *>?, divider: Function2<*, *, *>?, tabs: Function2<*, *, *>,
        composer: Composer, changed: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.TabRowKt", "ScrollableTabRow-sKfQg0A", null, selectedTabIndex, modifier,
            containerColor, contentColor, edgePadding.value, indicator, divider, tabs, composer, changed, 96
        )
    }
}
