// Adapter: app.text.BoundaryFinder stands for Compose text's internal SegmentFinder contract (previous /
// next offset and boundary lookups, -1 when there is none), which the library does not make public.
package app.text

interface BoundaryFinder {
    fun getPreviousBoundary(offset: Int): Int

    fun getNextBoundary(offset: Int): Int

    fun getNextOffset(offset: Int): Int

    fun getPreviousOffset(offset: Int): Int
}
