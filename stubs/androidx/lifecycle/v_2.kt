// Adapter: androidx.lifecycle.v_2 is R8's name for androidx.lifecycle.LifecycleEventObserver.
package androidx.lifecycle

typealias v_2 = LifecycleEventObserver
