package app.screen

import app.music.PlaybackController

/**
 * 0: the content of the main player body (ScreenComponents.playerScreen) for [controller]; a lowered
 * block of composer and changed. Nothing of it is in the first commit, so it draws nothing.
 */
class PlayerScreenContent(private val controller: PlaybackController, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as w0.p_2
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.D()) {
            composerImpl.R()
        }
        return Unit
    }
}
