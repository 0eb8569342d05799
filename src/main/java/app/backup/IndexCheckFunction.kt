/*
 * Wraps a list and, for every kind, reads items[p1] and returns null. A call therefore only checks
 * that p1 is a valid index.
 */
package app.backup


class IndexCheckFunction(
    val `kind`: Int,
    val `items`: List<*>,
) : Function1<Int, Nothing?> {
    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException from List.get.
     */
    override fun invoke(p1: Int): Nothing? {
        when (kind) {
            0 -> items[p1]
            1 -> items[p1]
            2 -> items[p1]
            3 -> items[p1]
            4 -> items[p1]
            5 -> items[p1]
            6 -> items[p1]
            7 -> items[p1]
            8 -> items[p1]
            9 -> items[p1]
            10 -> items[p1]
            11 -> items[p1]
            12 -> items[p1]
            else -> items[p1]
        }
        return null
    }
}
