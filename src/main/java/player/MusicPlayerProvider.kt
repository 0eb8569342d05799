package player

import android.content.Context
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel

/** The favourites screen's (FavoriteMusicContent.kt) name for the process-wide player, MusicPlayerManager's. */
object MusicPlayerProvider {
    @JvmStatic
    fun getInstance(context: Context): MusicPlayerViewModel = MusicPlayerManager.getPlayerViewModel(context)
}
