// Invented names for androidx.compose.ui.graphics.vector: VectorIconBuilder = v1.d_2 (ImageVector.Builder),
// VectorDefaults = v1.y_2 (DefaultFillType).
package vector

typealias VectorIconBuilder = v1.d_2
typealias VectorDefaults = v1.y_2
