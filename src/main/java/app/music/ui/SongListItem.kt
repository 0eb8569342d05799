/*
 * Renders one row of an online song list for a given lazy-list index. It fills missing text fields
 * and qualities with empty values and copies the song with its platform set to the current source
 * name. The copy goes to SongRow with a remembered click handler and a no-op select action.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope as DrawerController
import app.player2.MusicPlayerViewModel
import app.ui.screen.SongRow
import com.daldafen.emo.data.model.OnlineSong
import music.repository.SongRepository

internal class SongListItem(
    private val songs: List<OnlineSong>,
    private val sourceName: String,
    private val navigator: DrawerController,
    private val playerState: MusicPlayerViewModel,
    private val repository: SongRepository,
    private val context: Context,
    private val selectedSong: MutableState<OnlineSong?>
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // get throws when index is outside the list, so callers must pass indices below
        // songs.size.
        val song = songs.get(index)
        val s_id = song.ridRaw ?: ""
        val s_name = song.name ?: ""
        val s_artist = song.artist ?: ""
        val s_album = song.album ?: ""
        val s_pic = song.pic ?: ""
        val s_duration = song.durationRaw
        val s_qualities = song.qualities ?: emptyList()
        val s_playUrl = song.playUrl
        val s_lyrics = song.lyrics

        // Copy of the song tagged with the current source
        val copiedSong = OnlineSong(
            ridRaw = s_id,
            name = s_name,
            artist = s_artist,
            album = s_album,
            pic = s_pic,
            durationRaw = s_duration,
            platform = sourceName,
            qualities = s_qualities,
            playUrl = s_playUrl,
            lyrics = s_lyrics
        )
        // The handler is rebuilt only when navigator, index, view model, repository or context
        // change; selectedSong is not a key, so a new state object alone keeps the old handler.
        val onClick = remember(navigator, index, playerState, repository, context) {
            SongQueueLauncher(navigator, index, playerState, repository, context, selectedSong)
        }
        val onSelect = remember { EmptySongAction }
        SongRow(copiedSong, onClick, onSelect)
    }
}
