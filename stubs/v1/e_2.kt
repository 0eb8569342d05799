// Adapter: v1.e_2 (R8) and v1.ImageVector (invented) name androidx.compose.ui.graphics.vector.ImageVector.
package v1

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
