// Adapter: h.a_2 is R8's name for the androidx.compose.runtime.Immutable annotation.
package h

typealias a_2 = androidx.compose.runtime.Immutable
