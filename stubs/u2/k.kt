// Adapter: u2.k is R8's name for androidx.compose.ui.text.font.FontWeight (Companion constants: c Normal,
// d Medium, e SemiBold, f Bold); fonts.FontWeightValue (bold) is a typealias of it.
package u2

import androidx.compose.ui.text.font.FontWeight

object k {
    @JvmField val c: FontWeight = FontWeight.Normal
    @JvmField val d: FontWeight = FontWeight.Medium
    @JvmField val e: FontWeight = FontWeight.SemiBold
    @JvmField val f: FontWeight = FontWeight.Bold

    @JvmField val bold: FontWeight = FontWeight.Bold
}
