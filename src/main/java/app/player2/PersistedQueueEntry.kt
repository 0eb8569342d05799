/*
 * One persisted entry: local file fields, optional online URLs, lyrics, platform and source, plus
 * its savedAt time.
 */
package app.player2

data class PersistedQueueEntry(
    val id: Long,
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long,
    val filePath: String,
    val format: String,
    val playUrl: String?,
    val albumArtUrl: String?,
    val lyrics: String?,
    val platform: String?,
    val original: PersistedOnlineOriginal?,
    val savedAt: Long
)
