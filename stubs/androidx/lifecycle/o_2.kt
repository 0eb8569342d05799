// Adapter: androidx.lifecycle.o_2 is R8's name for androidx.lifecycle.Lifecycle.Event.
package androidx.lifecycle

typealias o_2 = Lifecycle.Event
