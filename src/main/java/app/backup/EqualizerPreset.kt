package app.backup

/**
 * Equalizer presets shown as chips; NORMAL (all bands flat) is the start value. [text] is the chip's
 * label (TitleTextLambda reads it as a field). The decompiled code also calls this enum PresetOption
 * (Kotlin: the alias below; Java names this class) and app.ui.player.Preset.
 */
enum class EqualizerPreset(@JvmField val text: String) {
    NORMAL("\u6807\u51c6")
}

/** The name TitleTextLambda and MultiStepLambda use for the preset enum. */
typealias PresetOption = EqualizerPreset
