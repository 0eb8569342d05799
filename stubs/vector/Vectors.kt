// Invented names for androidx.compose.ui.graphics.vector: IconSource / VectorIcon = ImageVector,
// VectorIconBuilder = v1.d_2 (ImageVector.Builder), VectorDefaults = v1.y_2 (DefaultFillType).
package vector

typealias IconSource = androidx.compose.ui.graphics.vector.ImageVector
typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector
typealias VectorIconBuilder = v1.d_2
typealias VectorDefaults = v1.y_2
