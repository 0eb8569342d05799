package app.music.ui

import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job form of loadLeaderboard (新歌速递) that PlayStateLauncher launches on IO: the song list,
 * the loading flag and the error message it fills.
 */
@Suppress("UNUSED_PARAMETER")
class LeaderboardLoader(
    private val songsState: MutableState<List<OnlineSong>?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLeaderboard(songsState, loadingState, errorState)
}
