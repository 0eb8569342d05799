// Adapter: b3.k is R8's name for androidx.compose.ui.unit.LayoutDirection, b3.b_2 for Density (type only),
// b3.e_2 for Dp (a = equals-impl0 on two raw dp floats). unit.LayoutDirection and metrics.Direction name
// LayoutDirection too.
package b3

typealias k = androidx.compose.ui.unit.LayoutDirection
typealias b_2 = androidx.compose.ui.unit.Density

object e_2 {
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = first == second
}
