// Adapter: k0.e_2 is R8's name for foundation RoundedCornerShape (a type here); the real class.
package k0

typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
