package app.backup

/**
 * The player's visualizer modes, listed by PlayerCallbacks kind 1 (`values()`). No file names an entry,
 * so none is declared: the list has no rows.
 */
enum class VisualizationMode
