/*
 * Acts as a (platform, playlistId) callback that expands the view by clearing collapsed, marks
 * busy, then runs addPlaylist in the given scope with the context and shared state.
 */
package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlaylistActionHandler(
    private val coroutineScope: CoroutineScope,
    private val collapsed: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val ctx: Context,
    private val loading: MutableState<List<com.daldafen.emo.data.model.UserPlaylistInfo>>,
    private val applyFilter: MutableState<String?>
) : (String, String) -> Unit {
    override fun invoke(platform: String, playlistId: String) {
        collapsed.value = false
        busy.value = true
        coroutineScope.launch {
            // Arguments reach addPlaylist as playlistId then platform, the reverse of invoke's
            // order.
            addPlaylist(playlistId, platform, ctx, loading, applyFilter, busy)
        }
    }
}
