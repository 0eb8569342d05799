// Adapter: x.g0_2 is R8's name for the animated value State that animateFloat returns; the real type.
package x

typealias g0_2 = androidx.compose.runtime.State<Float>
