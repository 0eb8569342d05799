package composeutil

import androidx.compose.runtime.Composer

/** Helpers the compiler outlines in UiComponents' lowered code: the node key-hash update and string concat. */
object ComposeUtil {
    /** Stores the compound key hash in the slot and sets it on the node (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
