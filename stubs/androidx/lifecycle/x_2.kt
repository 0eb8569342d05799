// Adapter: androidx.lifecycle.x_2 is R8's name for androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle

typealias x_2 = LifecycleOwner
