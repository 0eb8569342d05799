// Invented names for androidx.compose.ui.unit: metrics.Direction = LayoutDirection, metrics.ConstraintValues =
// units.ConstraintValues (Constraints on packed values).
package metrics

typealias Direction = androidx.compose.ui.unit.LayoutDirection
typealias ConstraintValues = units.ConstraintValues
