// Adapter: invented names of androidx.compose.runtime.Composer.Companion.Empty (the real object, the
// value rememberedValue() returns for an empty slot) and of structuralEqualityPolicy().
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object ComposerSlots {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerDefaults {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

object RuntimeToken {
    @JvmField
    val equalityPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
