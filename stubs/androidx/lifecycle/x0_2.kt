// Adapter: androidx.lifecycle.x0_2 is R8's name for androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle

typealias x0_2 = ViewModelStoreOwner
