package app.actions

import app.backup.EqualizerPreset
import app.player2.MusicPlayerViewModel

/**
 * Click handler of a list item: [kind] 1 makes [item] (an EqualizerPreset) the current preset of the
 * view model's equalizer state; 11 hands [item] to the [target] callback.
 */
class ItemSelectAction(
    private val target: Any?,
    private val item: Any?,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val state = (target as MusicPlayerViewModel).equalizerState
                state.value = state.value.copy(currentPreset = item as EqualizerPreset)
            }
            else -> (target as (Any?) -> Any?)(item)
        }
    }
}
