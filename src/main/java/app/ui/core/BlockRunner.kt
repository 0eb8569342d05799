/*
 * Hands the holder and the scoped block straight to RunBlock.run from a suspending call.
 */
package app.ui.core

import app.runner.RunBlock

internal suspend fun runBlock(holder: ScopeHolder, block: ScopedBlock) {
    RunBlock.run(holder, block)
}
