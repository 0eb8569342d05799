package app.core

import android.content.Context
import app.music.PlaybackController
import app.player.MusicPlayerManager

/** Creates the PlaybackController of an activity over the process's MusicPlayerViewModel. */
object ControllerFactory {
    @JvmStatic
    fun create(context: Context): PlaybackController =
        PlaybackController(context, MusicPlayerManager.getPlayerViewModel(context))
}
