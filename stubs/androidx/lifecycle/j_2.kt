// Adapter: androidx.lifecycle.j_2 is R8's name for androidx.lifecycle.HasDefaultViewModelProviderFactory.
package androidx.lifecycle

typealias j_2 = HasDefaultViewModelProviderFactory
