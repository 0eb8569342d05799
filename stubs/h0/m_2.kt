// Adapter: h0.m_2 is R8's name for foundation BringIntoViewSpec; the real type.
package h0

typealias m_2 = androidx.compose.foundation.gestures.BringIntoViewSpec
