// Adapter: names in app.layout for foundation-layout types (the first commit's library copies in app/layout
// are separate); each is the real type.
package app.layout

typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
