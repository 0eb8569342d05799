/*
 * A predicate, usable wherever a (LocalSong) -> Boolean is expected, that accepts songs whose id
 * equals the target's id.
 */
package app.music.ui

import com.daldafen.emo.ui.screen.LocalSong

class SongIdMatcher(private val target: LocalSong, private val mode: Int) : (LocalSong) -> Boolean {
    override fun invoke(song: LocalSong): Boolean = when (mode) {
        0 -> song.id == target.id
        else -> {
            song.id == target.id
        }
    }
}
