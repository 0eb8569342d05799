// Adapter: p2.h0_2 is R8's name for androidx.compose.ui.text.TextRange on its packed long value
// (start in the high 32 bits, end in the low): c = getLength-impl, d = getMax-impl, e = getMin-impl;
// textrange.TextRanges (isCollapsed) is a typealias of it.
package p2

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object h0_2 {
    private fun start(range: Long): Int = (range shr 32).toInt()
    private fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()

    @JvmStatic
    fun e(range: Long): Int = min(start(range), end(range))

    @JvmStatic
    fun d(range: Long): Int = max(start(range), end(range))

    @JvmStatic
    fun c(range: Long): Int = abs(end(range) - start(range))

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = start(range) == end(range)
}
