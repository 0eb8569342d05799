/*
 * Resolves a search suggestion, picked by its rid, into a playable LocalSong. It finds the song in
 * SearchViewModel's suggestions and fetches it through a new SongRepository. When a play URL comes
 * back, it builds a LocalSong that points at that URL and carries the album art and lyrics. Fetch
 * failures set messageState and errorState for the screen and return null; a rid missing from the
 * suggestions returns null with only a log.
 */
package app.music.ui

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.player2.SearchViewModel
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

internal suspend fun SearchSongParser(
    songRid: String,
    viewModel: SearchViewModel,
    messageState: MutableState<String?>,
    errorState: MutableState<Boolean>
): LocalSong? {
    Log.d("SearchScreen", "Parse callback called for songRid: $songRid")
    // Only the suggestions currently held by the view model are searched, and the first match
    // wins.
    val song: OnlineSong? = viewModel.suggestionsState.value.find { it.rid == songRid }
    if (song != null) {
        Log.d("SearchScreen", "Found song for parsing: ${song.name}")
        try {
            val parser = SongRepository()
            val parseResult = parser.fetchLyrics(song, "exhigh")
            if (parseResult.isSuccess) {
                val parsedSong = parseResult.getOrNull()!!
                Log.d("SearchScreen", "Parse successful: ${parsedSong.playUrl}")

                return if (!parsedSong.playUrl.isNullOrEmpty()) {
                    LocalSong(
                        id = parsedSong.rid.hashCode().toLong(),
                        title = parsedSong.name,
                        artist = parsedSong.artist,
                        album = parsedSong.album ?: "",
                        duration = parsedSong.parseDurationToMillis(),
                        filePath = "online://${parsedSong.rid}",
                        size = 0L,
                        format = "在线",
                        uri = Uri.parse(parsedSong.playUrl),
                        onlineMetadata = OnlineMetadata(
                            albumArtUrl = parsedSong.pic,
                            lyrics = parsedSong.lyrics
                        )
                    )
                } else {
                    Log.e("SearchScreen", "Parse failed: Empty play URL")
                    // Sets a fixed failure message and raises errorState; the caller gets null.
                    messageState.value = "播放失败: 无法获取播放链接"
                    errorState.value = true
                    null
                }
            } else {
                val error = parseResult.exceptionOrNull()
                Log.e("SearchScreen", "Parse failed: ${error?.message}")
                messageState.value = "播放失败: ${error?.message}"
                errorState.value = true
                return null
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SearchScreen", "Parse exception", e)
            messageState.value = "播放失败: ${e.message}"
            errorState.value = true
            return null
        }
    } else {
        Log.e("SearchScreen", "Song not found for RID: $songRid")
        return null
    }
}
