package app.backup

class ItemIndexLambda(
    private val items: Array<Any?>,
    private val kind: Int
) : Function1<Int, Any?> {

    // Looks up the item at the index, but reports no value for it
    override fun invoke(index: Int): Any? {
        // Both kinds read items[index], so an out-of-range index throws before null is returned.
        return when (kind) {
            0 -> {
                items[index]
                null
            }
            else -> {
                items[index]
                null
            }
        }
    }
}
