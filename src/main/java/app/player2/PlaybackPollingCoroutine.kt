/*
 * While playing, copies the controller's position and duration into the view model about once a
 * second, until its coroutine is cancelled.
 */
package app.player2

import kotlinx.coroutines.delay

internal suspend fun playbackPolling(playerViewModel: MusicPlayerViewModel) {
    while (true) {
        playerViewModel.mediaController?.let { controller ->
            if (controller.isPlaying) {
                playerViewModel.position.value = controller.currentPosition
                playerViewModel.duration.value = controller.duration
            }
        }
        delay(1000L)
    }
}
