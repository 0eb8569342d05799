// Adapter: p2.h0_2 is R8's name for androidx.compose.ui.text.TextRange on its packed long value:
// c = length, d = end, e = start; textrange.TextRanges (isCollapsed) is a typealias of it.
package p2

import kotlin.math.abs

object h0_2 {
    private fun first(range: Long): Int = (range shr 32).toInt()
    private fun second(range: Long): Int = (range and 0xFFFFFFFFL).toInt()

    @JvmStatic
    fun e(range: Long): Int = first(range)

    @JvmStatic
    fun d(range: Long): Int = second(range)

    @JvmStatic
    fun c(range: Long): Int = abs(second(range) - first(range))

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = first(range) == second(range)
}
