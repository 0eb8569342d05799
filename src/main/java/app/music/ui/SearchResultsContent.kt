/*
 * A single callable that plays two roles chosen by kind. Kind 0 is a LazyListScope block that
 * emits one item per entry in the current results. Any other kind takes a parse error string, logs
 * it, stores it in resultsState and raises the error flag.
 */
package app.music.ui

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.backup.IndexCheckFunction
import app.screen.SearchScreenBlock

private class SearchResultsContent(
    private val kind: Int,
    private val resultsState: MutableState<Any?>,
    private val errorState: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                // The list is read when the block runs, so the item count stays fixed until the
                // lazy content is rebuilt; the null key means items are keyed by position.
                val list = resultsState.value as List<*>
                val count = list.size
                val contentTypeFn = IndexCheckFunction(7, list)
                val contentFn = SearchItemContent(list, errorState, 2)
                scope.items(count, null, contentTypeFn, contentFn)
            }
            else -> {
                val error = receiver as String
                Log.e("SearchScreen", "Parse error: $error")
                resultsState.value = error
                SearchScreenBlock.setBooleanState(errorState, true)
            }
        }
    }
}
