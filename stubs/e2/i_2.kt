// Adapter: e2.i_2 is R8's name for androidx.compose.ui.layout.ContentScale.Companion (a = Crop).
package e2

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
