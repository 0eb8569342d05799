// Adapter: h.a_2 is R8's name for the annotation androidx.compose.runtime.Immutable.
package h

typealias a_2 = androidx.compose.runtime.Immutable
