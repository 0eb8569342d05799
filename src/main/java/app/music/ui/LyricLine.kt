/*
 * Pairs one line of lyric text with a time value.
 */
package app.music.ui

data class LyricLine(
    val time: Long,
    val text: String,
)
