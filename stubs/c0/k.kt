// Adapter: c0.k is R8's name for foundation MutableInteractionSource; the real type.
package c0

typealias k = androidx.compose.foundation.interaction.MutableInteractionSource
