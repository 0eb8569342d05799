// Adapter: e2.i0_2 is R8's name for androidx.compose.ui.layout.MeasurePolicy; measure.MeasurePolicy names it too.
package e2

typealias i0_2 = androidx.compose.ui.layout.MeasurePolicy
