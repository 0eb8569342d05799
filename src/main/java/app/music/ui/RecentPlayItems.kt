/*
 * Renders one recently played entry in a lazy list by index, pairing the entry with a play action
 * and a remove action. Both actions are kept with remember, so the same objects are reused across
 * recompositions until one of their keys changes.
 */
package app.music.ui

import actions.ContextEntryAction
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ui.screen.RecentPlayManager

import kotlinx.coroutines.CoroutineScope
class RecentPlayItems(
    private val entries: List<RecentPlayManager.RecentPlayEntry>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val playerState: MusicPlayerViewModel,
    private val listState: MutableState<Any?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val entry = entries[index]
        // The play action is rebuilt whenever the scope, context, player, row index or shared list
        // state changes.
        val onPlay = remember(scope, context, playerState, index, listState) { LaunchSongAction(scope, context, playerState, index, listState) }
        // The remove action is keyed on context and entry, so it follows whichever entry sits at
        // this index.
        val onRemove = remember(context, entry) { ContextEntryAction(context, entry, 8) }
        RecentPlayItem(
            index = index,
            entry = entry,
            onPlayClick = onPlay,
            onRemoveClick = onRemove,
        )
    }
}
