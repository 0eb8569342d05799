package app.ui.player

/** The equalizer preset chip model of PresetChip: the same enum as app.backup.EqualizerPreset. */
typealias Preset = app.backup.EqualizerPreset
