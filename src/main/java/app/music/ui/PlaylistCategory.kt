/*
 * Holds one playlist category: id, display name, and an optional image and digest.
 */
package app.music.ui

data class PlaylistCategory(
    val id: String,
    val name: String,
    val img: String?,
    val digest: String?
)
