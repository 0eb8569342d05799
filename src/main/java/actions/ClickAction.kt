package actions

/**
 * Click action of the song detail (mini player) bar. Kind 3 is the play/pause button, kind 4 the next
 * button; both run the callback the bar was given.
 */
class ClickAction(private val callback: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3, 4 -> callback.invoke()
        }
    }
}
