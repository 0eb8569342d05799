// Invented names for androidx.compose.ui.layout measuring types (type only): MeasurePolicy, MeasureScope,
// MeasureResult, Placeable, IntrinsicMeasurable, IntrinsicScope (IntrinsicMeasureScope).
package measure

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias IntrinsicMeasurable = androidx.compose.ui.layout.IntrinsicMeasurable
typealias IntrinsicScope = androidx.compose.ui.layout.IntrinsicMeasureScope
