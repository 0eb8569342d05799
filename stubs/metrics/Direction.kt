// Invented name for androidx.compose.ui.unit.LayoutDirection.
package metrics

typealias Direction = androidx.compose.ui.unit.LayoutDirection
