// Invented name for androidx.compose.ui.unit: metrics.ConstraintValues = units.ConstraintValues (Constraints
// on packed values).
package metrics

typealias ConstraintValues = units.ConstraintValues
