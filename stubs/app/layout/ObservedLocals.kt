@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Adapter: invented name in app.layout for what foundation-layout's ConsumedInsetsModifier (the first
// commit's ValueChangeObserver) reads: ObservedLocals.key = ModifierLocalConsumedWindowInsets
// (internal there; the real modifier local, so values pass between them).
package app.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.modifier.ProvidableModifierLocal

object ObservedLocals {
    @JvmField
    val key: ProvidableModifierLocal<WindowInsets> =
        androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
}
