// Adapter: app.ui.layout.b4_2 is R8's name for androidx.compose.material3.ScaffoldKt; a = Scaffold(topBar,
// content). R8 left the always-default parameters in place but dropped the default bits: every parameter but
// topBar and content is at its default (bits 0, 2..8 = 509). The first commit's own copy of Scaffold is
// ScaffoldLayouts.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?,
        snackbarHost: Function2<*, *, *>?, floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) {
        t0.Lowered.call(
            "androidx.compose.material3.ScaffoldKt", "Scaffold-TvnljyQ", null, modifier, topBar, bottomBar,
            snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
            contentWindowInsets, content, composer, changed, 509
        )
    }
}
