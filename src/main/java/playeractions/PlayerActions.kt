package playeractions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.player.MusicPlayerManager
import viewmodel.PlayerController

/**
 * Player buttons of the ranking screen's mini and full player: 21 and 23 toggle play/pause,
 * 22 and 25 skip to the next song, 24 goes back to the previous one.
 */
fun PlayerAction(controller: PlayerController, kind: Int): () -> Unit = {
    when (kind) {
        24 -> controller.playPrevious()
        22, 25 -> controller.playNext()
        else -> controller.togglePlayPause()
    }
}

/** 7 = the full player's seek bar: the value is a position in milliseconds. */
fun PlayerValueAction(controller: PlayerController, kind: Int): (Any?) -> Unit = { value ->
    controller.seekTo((value as Number).toLong())
}

/** 6 = the mini player's seek bar: the value is a fraction of the duration held in [durationState]. */
fun SeekAction(controller: PlayerController, durationState: MutableState<Any?>, kind: Int): (Any?) -> Unit = { value ->
    val duration = (durationState.value as Number).toLong()
    controller.seekTo(((value as Number).toFloat() * duration).toLong())
}

/**
 * 6 = DisposableEffect body of the ranking screen: on dispose it unregisters the show-full-player
 * callback whose id the full-player effect left in [callbackHolderState].
 */
fun DisposableEffectBlock(kind: Int, callbackHolderState: MutableState<Any?>): (Any?) -> Any? = { scope ->
    scope as DisposableEffectScope
    object : DisposableEffectResult {
        override fun dispose() {
            (callbackHolderState.value as String?)?.let { MusicPlayerManager.unregisterCallback(it) }
            callbackHolderState.value = null
        }
    }
}
