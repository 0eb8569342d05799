package playback

import android.content.Context
import app.player.MusicPlayerManager
import viewmodel.PlayerController

/**
 * Hands out the one PlayerController of the process, built over MusicPlayerManager's view model.
 */
object PlayerProvider {
    /** The controller made by the last getInstance, or null before the first call. */
    @JvmStatic
    var instance: PlayerController? = null

    @JvmStatic
    fun getInstance(context: Context): PlayerController {
        val viewModel = MusicPlayerManager.getPlayerViewModel(context)
        val current = instance
        if (current != null && current.viewModel === viewModel) return current
        return PlayerController(viewModel).also { instance = it }
    }
}
