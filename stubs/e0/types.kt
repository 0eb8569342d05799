// Adapter: R8 names in e0 for foundation lazy-list types: i_2 LazyListScope, c_2 LazyItemScope, c0_2
// LazyListState; each is the real type.
package e0

typealias i_2 = androidx.compose.foundation.lazy.LazyListScope
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias c0_2 = androidx.compose.foundation.lazy.LazyListState
