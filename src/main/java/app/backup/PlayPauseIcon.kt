package app.backup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Content of the mini bar's play/pause button (kind 0): the pause icon while [playing], the play icon
 * otherwise. Lowered callers hand it to e1.c_2.b, which invokes it with a composer.
 */
class PlayPauseIcon(private val playing: Boolean, private val kind: Int) : Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        Icon(
            if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            if (playing) "\u6682\u505c" else "\u64ad\u653e",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}
