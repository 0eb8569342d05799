/*
 * Turns one-argument callbacks from player UI into MusicPlayerViewModel actions, picked by a fixed
 * index. Every index except 1 and 3 treats p1 as a Float fraction of the track and seeks to that
 * share of the duration held in durationState. Index 1 fills a lazy list with one item per
 * VisualizationMode and passes the player and the same state on to each item. Index 3 selects a
 * song and then writes false into that shared state.
 */
package app.screen

import com.daldafen.emo.ui.screen.LocalSong

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.backup.VisualizationMode
import app.backup.VisualizationModeItemContent
import app.backup.VisualizationModeLambdas
import app.player2.MusicPlayerViewModel

class PlayerCallbacks(private val player: MusicPlayerViewModel, private val durationState: MutableState<Any?>, private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // The duration is truncated to Long and multiplied by the Float fraction, and the
                // result is truncated again. For example, 0.25f with a duration of 200000 gives
                // 50000. The state must hold a Number, or the cast throws ClassCastException.
                val targetPosition = ((p1 as Float) * (durationState.value as Number).toLong()).toLong()

                player.seekTo(targetPosition)
            }

            1 -> {
                val scope = p1 as LazyListScope
                // values() returns a new array on every call. key is null, so items are identified
                // by their position in that array.
                val modes = VisualizationMode.values()
                scope.items(
                    count = modes.size,
                    key = null,
                    contentType = VisualizationModeLambdas(modes, 0),
                    itemContent = composableLambdaInstance(
                        -1043393750,
                        true,
                        VisualizationModeItemContent(modes, player, durationState, 0),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }

            2 -> {
                val targetPosition = ((p1 as Float) * (durationState.value as Number).toLong()).toLong()

                player.seekTo(targetPosition)
            }

            3 -> {
                val selectedSong = p1 as LocalSong
                player.selectSong(selectedSong)
                durationState.value = false
            }

            4 -> {
                val targetPosition = ((p1 as Float) * (durationState.value as Number).toLong()).toLong()

                player.seekTo(targetPosition)
            }

            5 -> {
                val targetPosition = ((p1 as Float) * (durationState.value as Number).toLong()).toLong()

                player.seekTo(targetPosition)
            }

            else -> {
                val targetPosition = ((p1 as Float) * (durationState.value as Number).toLong()).toLong()

                player.seekTo(targetPosition)
            }
        }
        return Unit
    }
}
