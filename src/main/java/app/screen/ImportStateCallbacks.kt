/*
 * Routes one-argument callbacks for an import-result screen by a fixed index, and all of them
 * share one MutableState holder. Indices 2, 3 and 5 store the argument in that holder. Indices 1
 * and 4 add lazy-list items, and index 0 returns CallbackDisposable(0, holder). Any index outside
 * 0..5 skips every branch and returns CallbackDisposable(1, holder).
 */
package app.screen

import com.daldafen.emo.utils.DataSyncManager.ImportResult

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.backup.ErrorListLambdas
import app.backup.StateContentLambdas
import app.music.ui.RecentPlayDialogComposables
import app.music.ui.playlistScreenMarker

class ImportStateCallbacks(private val index: Int, private val stateHolder: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> return CallbackDisposable(0, stateHolder)
            1 -> {
                val scope = p1 as LazyListScope
                // The holder must hold a non-null ImportResult when this list is built; a null
                // value makes the !! throw NullPointerException.
                val result = (stateHolder.value as ImportResult?)!!
                val errors = result.errors
                // Adds one lazy item per import error. key is null, so items are identified by
                // their position.
                scope.items(
                    count = errors.size,
                    key = null,
                    contentType = ErrorListLambdas(0, errors),
                    itemContent = composableLambdaInstance(-632812321, true, e0.h_2(errors, 1))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }

            2 -> {
                stateHolder.value = p1
                return Unit
            }
            3 -> {
                @Suppress("UNUSED_VARIABLE")
                val marker = playlistScreenMarker
                stateHolder.value = p1
                return Unit
            }
            4 -> {
                val scope = p1 as LazyListScope
                // Adds two fixed items in order: a shared first item, then content built from the
                // same holder.
                scope.item(content = RecentPlayDialogComposables.firstItem as @Composable LazyItemScope.() -> Unit)
                scope.item(
                    content = composableLambdaInstance(1250433713, true, StateContentLambdas(9, stateHolder))
                        as @Composable LazyItemScope.() -> Unit,
                )
                return Unit
            }

            5 -> {
                stateHolder.value = p1
                return Unit
            }
        }
        return CallbackDisposable(1, stateHolder)
    }
}
