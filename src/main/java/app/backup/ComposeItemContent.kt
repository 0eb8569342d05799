/*
 * Draws one lazy-list item by index, picking one of three renderings by the kind fixed at
 * construction: an equalizer preset chip, a round color swatch, or a folder filter card. Items,
 * callback and selection are untyped and cast inside each branch, so the caller must pass the
 * types that match the kind. The meaning of each slot changes between kinds. Each branch marks its
 * item as selected by comparing it with the current state, then attaches a click handler built
 * from that state.
 */
package app.backup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.ItemSelectAction
import app.data.FolderFilter
import app.music.ui.DelegatingAction
import app.player2.MusicPlayerViewModel
import app.ui.layout.LocalThemeColors
import app.ui.screen.PresetChip
import androidx.compose.runtime.currentComposer
import app.ui.screen.UiComponents.Companion.ThemeOptionCard
import app.ui.screen.UiComponents.Companion.paletteFor

/**
 * Item content shared by several lazy lists. Kind: 0 = equalizer presets,
 * 1 = color swatches, other = folder filters.
 */
class ComposeItemContent(
    private val items: Any,
    private val callback: Any,
    private val selection: Any,
    private val kind: Int
) : @Composable (Any, Int) -> Unit {

    /**
     * Called once per shown item with its list index, which must lie within the bounds of items
     * because it is read directly.
     */
    @Composable
    override fun invoke(itemScope: Any, index: Int) {
        when (kind) {
            0 -> {
                // The chip is selected only when the current preset in the equalizer state equals
                // this preset.
                val preset = (items as Array<EqualizerPreset>)[index]
                val equalizerState = selection as MutableState<EqualizerState>
                val isSelected = equalizerState.value.currentPreset == preset
                PresetChip(
                    preset = preset,
                    selected = isSelected,
                    onSelect = ItemSelectAction(callback as MusicPlayerViewModel, preset, 1)
                )
            }
            1 -> {
                val color = (items as List<Color>)[index]
                val onThemeChange = callback as () -> Unit
                val selected = selection as FolderFilter
                // A swatch gets the selected border only when its color equals the primary color
                // of the palette for the selected filter. Every other swatch gets
                // Color.Unspecified as its border color.
                val primary = Color(paletteFor(selected).primary.toULong())
                val borderColor = if (color == primary) LocalThemeColors.current.selectedBorder else Color.Unspecified

                // Clipping comes before background, so the 48dp fill is drawn as a circle. The 2dp
                // border is drawn on the same circle shape.
                Box(
                    modifier = Modifier.Companion
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(color)
                        .clickable(onClick = DelegatingAction(onThemeChange) as () -> Unit)
                        .border(2.dp, borderColor, CircleShape)
                )
            }
            else -> {
                val folder = (items as Array<FolderFilter>)[index]
                // Here the roles swap: callback holds the currently selected filter, and selection
                // holds the handler that receives the chosen filter.
                val selected = callback == folder
                val onSelect = selection as (FolderFilter) -> Unit
                ThemeOptionCard(
                    folder,
                    selected,
                    ItemSelectAction(onSelect, folder, 11),
                    w0.p_2.wrap(currentComposer), 0
                )
            }
        }
    }
}
