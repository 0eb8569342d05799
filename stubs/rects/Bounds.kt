// Invented name for androidx.compose.ui.geometry.Rect.
package rects

typealias Bounds = androidx.compose.ui.geometry.Rect
