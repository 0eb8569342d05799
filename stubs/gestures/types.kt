// Adapter: gestures.ScrollAxis is an invented name for foundation Orientation; the real type.
package gestures

typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation
