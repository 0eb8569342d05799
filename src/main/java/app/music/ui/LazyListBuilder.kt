/*
 * Builds the rows of a lazy song list; an instance stands in for a LazyListScope content lambda,
 * and each invoke emits one SongListItem per song in listState. Mode picks keyed or unkeyed rows,
 * and each row receives 0 or 1 to match.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.permission.ItemSelection
import app.backup.IndexCheckFunction
import app.screen.SongCallbacks
import com.daldafen.emo.data.model.OnlineSong

class LazyListBuilder(
    private val mode: Int,
    private val listState: MutableState<List<OnlineSong>>,
    private val context: Context,
    private val selectionState: MutableState<app.permission.SelectionState?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // mode 0 lists songs with stable keys, any other mode without keys
        when (mode) {
            0 -> {
                // Read once, so count and every row lambda index the same list snapshot.
                val data = listState.value
                scope.items(
                    count = data.size,
                    key = ItemSelection(SongCallbacks(7), data, 5)::invoke,
                    contentType = IndexCheckFunction(6, data)::invoke
                ) { index ->
                    SongListItem(data, context, selectionState, 0, index)
                }
            }
            else -> {
                val data = listState.value
                // With null keys, rows are tracked by position only.
                scope.items(
                    count = data.size,
                    key = null,
                    contentType = IndexCheckFunction(8, data)::invoke
                ) { index ->
                    SongListItem(data, context, selectionState, 1, index)
                }
            }
        }
    }
}
