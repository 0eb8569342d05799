// Adapter: p1.s0_2 is R8's merged class for androidx.compose.ui.graphics ColorKt (c Color(int), d Color(long),
// A toArgb), RectangleShapeKt (a RectangleShape) and AndroidPaint_androidKt (g Paint()); colors travel packed
// as long. graphics.ColorConversions and paint.Paints are typealiases of it.
package p1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object s0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromArgb(argb: Long): Long = d(argb)

    @JvmStatic
    fun A(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun toArgb(color: Long): Int = A(color)

    @JvmStatic
    fun g(): Paint = Paint()

    @JvmStatic
    fun create(): Paint = Paint()
}
