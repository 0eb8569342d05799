// Adapter: androidx.lifecycle.t0_2 is R8's name for androidx.lifecycle.ViewModel.
package androidx.lifecycle

typealias t0_2 = ViewModel
