/*
 * Returns the ColumnPolicy for an arrangement/alignment pair during composition. The default pair
 * always gets one shared instance. Any other pair is kept in the composer's remembered slot and
 * rebuilt only when an argument changes or the slot is still empty.
 */
package app.layout

import align.Alignments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl

object ParentDataCache {
    @JvmField
    val DefaultKey = ColumnPolicy(
        Arrangements.start,
        Alignments.top
    )

    @JvmStatic
    fun remember(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int
    ): ColumnPolicy {
        // The default path still opens and closes a replace group, with its own key, so both
        // branches leave the groups balanced.
        if (horizontalArrangement == Arrangements.start && verticalAlignment == Alignments.top) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-849160037)
            composerImpl.end(false)
            return DefaultKey
        }

        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-849109166)
        // The changed mask tells whether each argument is already known to have changed.
        val invalid = (if (((changed and 0xe) xor 6) > 4 && composerImpl.changed(horizontalArrangement) ||
                (changed and 6) == 4
            ) 1 else 0) or
            (if (((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(verticalAlignment) ||
                (changed and 0x30) == 32
            ) 1 else 0)
        // Example: changed = 4 gives (4 xor 6) = 2, which is not above 4, but (4 and 6) == 4 marks
        // the argument as changed. changed = 0 gives 6 > 4, so the composer is asked instead.
        var policy = composerImpl.rememberedValue()
        if (invalid != 0 || policy === ComposerDefaults.empty) {
            policy = ColumnPolicy(horizontalArrangement, verticalAlignment)
            composerImpl.updateRememberedValue(policy)
        }
        val result = policy as ColumnPolicy

        // The group is closed before returning, matching the startReplaceGroup above.
        composerImpl.end(false)
        return result
    }
}
