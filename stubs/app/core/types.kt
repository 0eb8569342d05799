// Adapter: R8 names in app.core for foundation gestures types: f2_2 ScrollableState, e1_2 Orientation,
// b1_2 FlingBehavior; each is the real type.
package app.core

typealias f2_2 = androidx.compose.foundation.gestures.ScrollableState
typealias e1_2 = androidx.compose.foundation.gestures.Orientation
typealias b1_2 = androidx.compose.foundation.gestures.FlingBehavior
