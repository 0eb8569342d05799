/*
 * Song callback that accepts any song and does nothing with it.
 */
package app.music.ui

import com.daldafen.emo.data.model.OnlineSong

object EmptySongAction : (OnlineSong) -> Unit {
    override fun invoke(song: OnlineSong) = Unit
}
