package app.backup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.daldafen.emo.utils.DataSyncManager.ImportResult

/**
 * Lazy-item body reading [state] (ImportStateCallbacks kind 4, built with 9), run by the runtime's
 * composable lambda as (scope, composer, changed): an import result shows as the data sync card's result
 * body (StateContent kind 1), any other value as its text.
 */
class StateContentLambdas(private val kind: Int, private val state: MutableState<Any?>) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val value = state.value
        if (value is ImportResult) {
            StateContent(1, state).invoke(scope, composer, changed)
            return
        }
        val content: @Composable () -> Unit = { Text(value?.toString() ?: "") }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }
}
