package musicscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.ComposerCore

/**
 * The bridge between UiComponents' lowered composables and the Kotlin @Composable content of their
 * lambdas: [compose] runs Kotlin content with the composer that lowered code hands a lambda, and
 * [composer] gives Kotlin content the composer to hand a lowered composable.
 */
object Lowered {
    /** Runs [content] with the lowered caller's composer (a compiled composable lambda is a Function2). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Any?>).invoke(composer as Composer, 1)
    }

    /** The current composer as lowered code takes it. */
    @Composable
    fun composer(): ComposerCore = w0.p_2.wrap(currentComposer)

    /** The changed bits a restart lambda hands back to its composable. */
    @JvmStatic
    fun restartFlags(changed: Int): Int = w0.d_2.Y(changed or 1)
}
