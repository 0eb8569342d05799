/*
 * Nullable fields describing an online song's source, nested in a persisted queue entry.
 */
package app.player2

data class PersistedOnlineOriginal(
    val rid: String?,
    val name: String?,
    val artist: String?,
    val album: String?,
    val pic: String?,
    val duration: String?,
    val platform: String?,
    val lyrics: String?
)
