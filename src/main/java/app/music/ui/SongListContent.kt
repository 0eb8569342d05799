/*
 * Adds one lazy-list row for each local song and builds each row's content from the song list, the
 * playing index and the play and action callbacks. The keys are null, so rows are identified by
 * their position, and each row's content type comes from IndexCheckFunction.
 */
package app.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.backup.IndexCheckFunction
import com.daldafen.emo.ui.screen.LocalSong

class SongListContent(
    private val songs: List<LocalSong>,
    private val playingIndex: Int,
    private val onPlay: (LocalSong) -> Unit,
    private val onAction: (LocalSong) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(items: LazyListScope) {
        items.items(
            songs.size,
            key = null,
            contentType = IndexCheckFunction(4, songs),
            itemContent = composableLambdaInstance(-1091073711, true, SongRowContent2(songs, playingIndex, onPlay, onAction)) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
