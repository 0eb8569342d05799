// Adapter: R8 names in d0 for foundation-layout types that the decompiled code only declares or casts to;
// each is the real type.
package d0

typealias d_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias h_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias e1_2 = androidx.compose.ui.layout.MeasurePolicy
typealias f1_2 = androidx.compose.foundation.layout.RowScope
