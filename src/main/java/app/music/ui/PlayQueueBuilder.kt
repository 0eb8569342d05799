/*
 * Resolves a tapped online song through SongRepository and, if it gets a play URL, turns the whole
 * list in songsState into a play queue for MusicPlayerViewModel that starts at that song. The
 * private suspend function does the work. The PlayQueueBuilder class holds the same inputs as a
 * suspend function over CoroutineScope, so a caller can launch it. Failures are logged under
 * "RankingScreen", and most of them also show a toast on the main dispatcher.
 */
package app.music.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.data.model.OnlineSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.daldafen.emo.data.model.toPlayableLocalSong
import music.repository.SongRepository

private suspend fun PlayQueueBuilder(
    parser: SongRepository,
    song: OnlineSong,
    viewModel: MusicPlayerViewModel,
    songsState: MutableState<List<OnlineSong>>,
    sourceName: String?,
    context: Context
) {
    try {
        // The fetch can fail in two ways: as a failed Result, handled by the outer else, or by
        // throwing, handled by the catch block.
        val parseResult = parser.fetchLyrics(song, "exhigh")
        if (parseResult.isSuccess) {
            val parsedSong = parseResult.getOrNull()!!

            if (!parsedSong.playUrl.isNullOrEmpty()) {
                Log.d("RankingScreen", "Current song parsed successfully: ${parsedSong.playUrl}")

                val currentLocalSong = parsedSong.toLocalSong()
                if (currentLocalSong != null) {
                    val songs = songsState.value
                    // Each entry is rebuilt with null text fields as empty strings, null qualities
                    // as an empty list and platform set to sourceName. The entry whose rid equals
                    // the tapped song's rid is replaced by currentLocalSong, so the tapped song
                    // enters the queue with this fetch's result.
                    val localSongs = songs.mapTo(ArrayList()) { item ->
                        val onlineSong = OnlineSong(
                            ridRaw = item.ridRaw ?: "",
                            name = item.name ?: "",
                            artist = item.artist ?: "",
                            album = item.album ?: "",
                            pic = item.pic ?: "",
                            durationRaw = item.durationRaw,
                            platform = sourceName,
                            qualities = item.qualities ?: emptyList(),
                            playUrl = item.playUrl ?: "",
                            lyrics = item.lyrics
                        )
                        // The song that was just parsed keeps its resolved entry
                        if (onlineSong.rid == song.rid) {
                            currentLocalSong
                        } else {
                            onlineSong.toPlayableLocalSong()
                        }
                    }

                    // The start is found by id, so it points at the substituted entry; tapping the
                    // third of five songs gives index 2. It is -1 when no entry carries
                    // currentLocalSong's id, and then no queue is set.
                    val currentIndex = localSongs.indexOfFirst { it.id == currentLocalSong.id }
                    Log.d("RankingScreen", "Created play queue with ${localSongs.size} songs, current index: $currentIndex")

                    if (currentIndex != -1 && localSongs.isNotEmpty()) {
                        // Built from the same entries in the same order, so index i here and in
                        // localSongs describe the same song and currentIndex fits both lists.
                        val onlineSongs = songsState.value.map { item ->
                            OnlineSong(
                                ridRaw = item.ridRaw ?: "",
                                name = item.name ?: "",
                                artist = item.artist ?: "",
                                album = item.album ?: "",
                                pic = item.pic ?: "",
                                durationRaw = item.durationRaw,
                                platform = sourceName,
                                qualities = item.qualities ?: emptyList(),
                                playUrl = item.playUrl ?: "",
                                lyrics = item.lyrics
                            )
                        }
                        viewModel.setQueueWithOnlineInfo(localSongs, onlineSongs, currentIndex)
                    }
                } else {
                    // This failure only logs and shows no toast.
                    Log.e("RankingScreen", "Failed to convert parsed song to LocalSong")
                }
            } else {
                Log.e("RankingScreen", "Parse failed: Empty play URL")
                // The empty-URL toast gets no exception.
                withContext(Dispatchers.Main) {
                    PlayErrorToastCoroutine(context, null).invoke(this, null)
                }
            }
        } else {
            val error = parseResult.exceptionOrNull()
            Log.e("RankingScreen", "Failed to parse song: ${error?.message}")
            // The exception from a failed Result may be null and is passed on as is.
            withContext(Dispatchers.Main) {
                ParseErrorToastJob(context, error, null).invoke(this, null)
            }
        }
    } catch (e: Exception) {
        Log.e("RankingScreen", "Exception parsing song", e)
        // Exceptions from the fetch, the conversions or the view model call end here.
        withContext(Dispatchers.Main) {
            PlaybackErrorToastJob(context, e, null).invoke(this, null)
        }
    }
}

/**
 * The launchable form that SongClickAction builds and starts on its scope (the trailing
 * continuation is the null that Java passes): runs PlayQueueBuilder above.
 */
class PlayQueueBuilder(
    private val parser: SongRepository,
    private val song: OnlineSong,
    private val viewModel: MusicPlayerViewModel,
    private val songsState: MutableState<List<OnlineSong>>,
    private val sourceName: String?,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores scope. The six-argument call resolves to the private suspend function, not to this
     * class's seven-parameter constructor.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        PlayQueueBuilder(parser, song, viewModel, songsState, sourceName, context)
}
