package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import app.ui.screen.PlayerComponents
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine LaunchSongAction starts for a tap on a recent-play row: plays the list that [songs]
 * holds at that moment from [index] (PlayerComponents.enqueueRecentSongs).
 */
@Suppress("UNUSED_PARAMETER")
class SongListLoader(
    private val context: Context,
    private val viewModel: MusicPlayerViewModel,
    private val index: Int,
    private val songs: MutableState<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerComponents.enqueueRecentSongs(context, viewModel, songs.value as List<*>, index)
    }
}
