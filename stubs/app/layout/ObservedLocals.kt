@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Adapter: invented names in app.layout for what foundation-layout's ConsumedInsetsModifier (the first
// commit's ValueChangeObserver) reads: ObservedValue = WindowInsets, ObservedLocals.key =
// ModifierLocalConsumedWindowInsets (internal there; the real modifier local, so values pass between them).
package app.layout

import androidx.compose.ui.modifier.ProvidableModifierLocal

typealias ObservedValue = androidx.compose.foundation.layout.WindowInsets

object ObservedLocals {
    @JvmField
    val key: ProvidableModifierLocal<ObservedValue> =
        androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
}
