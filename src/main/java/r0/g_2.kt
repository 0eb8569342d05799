package r0

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.data.settings.Status
import app.ui.parts.LoweredContent

/**
 * The app's own small composables merged under this name: c draws with a block on a canvas, d is the
 * status container (a spinner while loading, otherwise its content).
 */
object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Any?, onDraw: Function1<Any?, Any?>, composer: Any?, changed: Int) {
        LoweredContent.show(composer) {
            Canvas(modifier as Modifier) { (onDraw as (DrawScope) -> Unit)(this) }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(status: Status?, loading: Boolean?, compact: Boolean, content: e1.b_2, composer: Any?, changed: Int, defaults: Int) {
        LoweredContent.show(composer) {
            if (loading == true) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
    }
}
