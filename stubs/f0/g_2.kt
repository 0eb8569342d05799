// Adapter: f0.g_2 is R8's name for foundation LazyGridScope (its interval content); the real type.
package f0

typealias g_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
