package app.player2

/**
 * The playback settings the player's options panel shows (PlayerComponents.PlaybackControls): the
 * sleep timer's state. Only its type is named by the lowered code.
 */
data class PlaybackSettings(
    val timerRunning: Boolean = false,
    val timerMillis: Long = 0L,
)
