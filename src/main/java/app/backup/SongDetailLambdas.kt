package app.backup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Composable lambdas of the song detail (mini player) bar that capture nothing. */
object SongDetailLambdas {
    /** Content of the next button. */
    @JvmField
    val nextIcon: e1.b_2 = lambdas.ComposableLambda(-1300420163, NextIcon(), false)
}

private class NextIcon : Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = { Icon(Icons.Filled.SkipNext, "\u4e0b\u4e00\u66f2") }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as Any as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
