package app.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body from a lowered lambda: the lowered caller hands over its composer (a w0.p_2
 * wrapping the real one), and the body runs on the real composer.
 */
object LoweredContent {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(composer: Any?, body: @Composable () -> Unit) {
        val real = (composer as? w0.p_2)?.real ?: composer as Composer
        (body as Function2<Composer, Int, Unit>).invoke(real, 1)
    }
}
