package app.backup

/**
 * Content-type lambda of the visualizer mode list (PlayerCallbacks kind 1), as `items(array)` builds it:
 * index -> the default content type (null), so every row is of one type.
 */
class VisualizationModeLambdas(private val modes: Array<VisualizationMode>, private val kind: Int) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        modes[index]
        return null
    }
}
