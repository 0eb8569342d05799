/*
 * Immutable snapshot of the equalizer's switch, selected preset and band list.
 */
package app.backup

data class EqualizerState(
    val enabled: Boolean,
    val currentPreset: EqualizerPreset,
    val bands: List<EqualizerBand>,
)
