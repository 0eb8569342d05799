/*
 * Imports one playlist: fetches its info on the IO dispatcher, appends it unless an entry with the
 * same id and platform exists, and saves the new list. Failures become a user message, and the
 * loading flag is cleared in every outcome.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.UserPlaylistInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addPlaylist(
    playlistId: String,
    platform: String,
    context: Context,
    playlistsState: MutableState<List<UserPlaylistInfo>>,
    messageState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val playlistInfo = withContext(Dispatchers.IO) { PlaylistInfoFetcher(playlistId, platform) }
        if (playlistInfo != null) {
            val found = playlistsState.value.any {
                it.id == playlistInfo.id && it.platform == playlistInfo.platform
            }
            // A duplicate is dropped silently: no message is set and nothing is saved.
            if (!found) {
                val newList = playlistsState.value + playlistInfo
                playlistsState.value = newList
                savePlaylists(context, ArrayList(newList))
            }
        } else {
            messageState.value = "未能获取歌单信息，请检查ID和平台"
        }
    } catch (e: Exception) {
        messageState.value = "导入异常: ${e.message}"
    } finally {
        loadingState.value = false
    }
}
