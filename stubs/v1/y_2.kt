// Adapter: v1.y_2 is R8's name for androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType);
// vector.VectorDefaults is a typealias of it.
package v1

import androidx.compose.ui.graphics.vector.DefaultFillType

object y_2 {
    @JvmField
    val a: Int = if (DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0

    @JvmField
    val defaultFillType: Int = a
}
