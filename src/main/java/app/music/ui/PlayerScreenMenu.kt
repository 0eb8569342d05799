package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.music.PlaybackController
import musicscreen.Lowered

// The pieces PlayerScreenContent names for its song menu (the else kind) and its 播放控制 section (kind 1).

/** The menu's first entry (下一曲播放): AddToQueueAction kind 0 queues the song next and closes the menu. */
typealias SongMenuAction = AddToQueueAction

/** The menu's first entry's label (MenuActionLambda 23) and icon (24), built once. */
object SongMenuSingletons {
    @JvmField val firstItemText = e1.b_2(-1240413129, MenuActionLambda.PlayNext, false)
    @JvmField val firstItemIcon = e1.b_2(1395426432, MenuActionLambda.ToggleQueue, false)
}

/** The menu's second entry's label 收藏 / 取消收藏 (kind 2) and heart (kind 3), on the song's favourite flag. */
typealias MenuItemContent = SongActionContent

/**
 * The menu's second entry's action (SongActionTask case 0): toggles the song in 我的收藏, flips the flag,
 * hands the song to the caller's callback and closes the menu.
 */
typealias SongMenuCallbackAction = SongActionTask

/** The 播放控制 section's body: previous, play / pause and next for the controller's player. */
class PlaybackControlContent(private val dataState: MutableState<*>, private val controller: PlaybackController,
                             private val context: Context, private val selectState: MutableState<*>,
                             private val actionState: MutableState<*>, private val dialogState: MutableState<*>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Lowered.compose(composer) {
            val player = controller.player
            val isPlaying by player.isPlaying.collectAsState()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = { player.playPrevious() }) { Icon(Icons.Filled.SkipPrevious, contentDescription = "上一曲") }
                IconButton(onClick = { player.togglePlayPause() }) {
                    Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = if (isPlaying) "暂停" else "播放")
                }
                IconButton(onClick = { player.playNext() }) { Icon(Icons.Filled.SkipNext, contentDescription = "下一曲") }
            }
        }
        return Unit
    }
}
