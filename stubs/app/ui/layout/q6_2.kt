// Adapter: app.ui.layout.q6_2 is R8's name for androidx.compose.material3.Typography, read as fields by lowered
// code: a read view of the real Typography that r6_2.a gives. Fields follow the constructor order of
// Typography: h titleMedium, j bodyLarge, k bodyMedium.
package app.ui.layout

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

open class q6_2(@JvmField val real: Typography) {
    @JvmField val h: TextStyle = real.titleMedium
    @JvmField val j: TextStyle = real.bodyLarge
    @JvmField val k: TextStyle = real.bodyMedium
}
