/*
 * Immutable record of a track's text metadata; lyrics and album-art path may be null.
 */
package app.data

data class CachedMetadata(
    val title: String,
    val artist: String,
    val album: String,
    val lyrics: String?,
    val albumArtPath: String?
)
