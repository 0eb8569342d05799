package app.backup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel

/**
 * Row body of the visualizer mode list (PlayerCallbacks kind 1), run by the runtime's composable lambda as
 * (scope, index, composer, changed): the mode's name. The player and the state are handed in but no
 * caller shows what a row does with them, so a row only shows its mode.
 */
class VisualizationModeItemContent(
    private val modes: Array<VisualizationMode>,
    private val player: MusicPlayerViewModel,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val mode = modes[index as Int]
        val content: @Composable () -> Unit = { Text(mode.name) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }
}
