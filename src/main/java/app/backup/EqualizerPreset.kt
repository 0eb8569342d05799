package app.backup

/**
 * Equalizer presets shown as chips; NORMAL (all bands flat) is the start value.
 */
enum class EqualizerPreset {
    NORMAL
}
