package app.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player2.MusicPlayerViewModel

/**
 * The presets row of the equalizer sheet (SettingsComposables kind 0): one chip per preset, each the
 * item content ComposeItemContent kind 0 (selected when it is the state's current preset; a click
 * makes it the view model's preset).
 */
fun LazyListScope.equalizerPresetItems(viewModel: MusicPlayerViewModel, state: MutableState<EqualizerState>) {
    val presets = EqualizerPreset.entries.toTypedArray()
    val content = ComposeItemContent(presets, viewModel, state, 0)
    items(presets.size) { index -> content(this, index) }
}

/** One band of the equalizer sheet: its gain in dB over a slider from -12 to 12 dB. */
@Composable
fun EqualizerBandSlider(band: EqualizerBand, onLevelChange: (Float) -> Unit) {
    Column(modifier = Modifier.width(56.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("%.0f dB".format(band.gain), color = Color.White, fontSize = 12.sp)
        Slider(
            value = band.gain.coerceIn(-12f, 12f),
            onValueChange = onLevelChange,
            valueRange = -12f..12f,
            colors = SliderDefaults.colors(thumbColor = Color(0xFFE72D2D), activeTrackColor = Color(0xFFE72D2D))
        )
    }
}
