package app.backup

/**
 * One equalizer band and its gain in dB.
 */
data class EqualizerBand(
    val gain: Float,
)
