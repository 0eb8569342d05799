package app.music.ui

/**
 * Read once by ImportStateCallbacks kind 3 and never used: the first commit only touches it. It holds
 * nothing.
 */
val playlistScreenMarker: Unit = Unit
