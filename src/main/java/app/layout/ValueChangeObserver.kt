/*
 * On every modifier-local update, reads the WindowInsets from ObservedLocals.key and calls the
 * callback only when the value differs from the last one seen. Because lastValue starts as null, a
 * first read of null does not fire the callback.
 */
package app.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.modifier.ModifierLocalConsumer

import androidx.compose.ui.modifier.ModifierLocalReadScope
class ValueChangeObserver(
    @JvmField val callback: (WindowInsets?) -> Unit
) : ModifierLocalConsumer {
    @JvmField
    var lastValue: WindowInsets? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val value = with(scope) { ObservedLocals.key.current } as WindowInsets?
        if (value != lastValue) {
            lastValue = value
            callback(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeObserver) return false
        // Equality depends on callback identity, so two observers that wrap the same function
        // instance are equal.
        return other.callback === callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
