package app.backup

/**
 * Content-type lambda of the import-error list (ImportStateCallbacks kind 1), as `items(list)` builds it:
 * index -> the default content type (null).
 */
class ErrorListLambdas(private val kind: Int, private val errors: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        errors[index]
        return null
    }
}
