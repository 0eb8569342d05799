package app.music.common

import com.daldafen.emo.ui.screen.LocalSong

/**
 * Key functions of the lazy lists; kind 3 keys a local song row by the song's id.
 */
class KeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        3 -> (item as LocalSong).id
        else -> throw IllegalArgumentException("KeySelector kind $kind")
    }
}
