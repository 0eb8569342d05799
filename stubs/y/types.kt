// Adapter: R8 names in y for foundation scroll and overscroll types: i1_2 OverscrollConfiguration,
// k1_2 OverscrollEffect, v1_2 ScrollState; each is the real type.
package y

typealias i1_2 = androidx.compose.foundation.OverscrollConfiguration
typealias k1_2 = androidx.compose.foundation.OverscrollEffect
typealias v1_2 = androidx.compose.foundation.ScrollState
