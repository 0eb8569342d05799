/*
 * Wraps a request to play one position of the shared song list as a suspend block on a
 * CoroutineScope, so it can be handed to a coroutine launcher. Invoking it passes the list
 * currently held in songsState, read at call time rather than at construction, to playSongAt.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import app.ui.screen.playSongAt
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

/**
 * 播放当前列表中指定位置的歌曲
 */
class PlaylistSongsLoader(
    private val repository: MusicPlayerViewModel,
    private val songStore: SongRepository,
    private val appContext: Context,
    private val songsState: MutableState<List<OnlineSong>>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Stays 0 when built with the primary constructor, so invoking that form plays the first song.
     */
    private var index = 0

    /** The launchable form SongQueueLauncher builds: plays [index] when started (continuation: Java's null). */
    constructor(index: Int, repository: MusicPlayerViewModel, songStore: SongRepository, appContext: Context,
                songsState: MutableState<List<OnlineSong>>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(repository, songStore, appContext, songsState) {
        this.index = index
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run(index)

    suspend fun run(index: Int) {
        playSongAt(songsState.value, index, repository, songStore, appContext)
    }
}
