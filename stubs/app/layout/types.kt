// Adapter: names in app.layout for foundation-layout types (the first commit's library copies in app/layout
// are separate): a0_2 MeasurePolicy, the two Arrangement kinds, and Arrangements (the d0.k adapter).
package app.layout

typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias HorizontalArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
typealias Arrangements = d0.k
