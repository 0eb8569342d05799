// Adapter: i1.n_2 is R8's name for androidx.compose.ui.Modifier.Companion (the empty Modifier); the
// invented name modifiers.EmptyModifier (field instance) is a typealias of it.
package i1

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField
    val a: Modifier.Companion = Modifier

    @JvmField
    val instance: Modifier.Companion = Modifier
}
