package handlers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * LaunchedEffect body of the ranking screen (RegisterPlayerCallbackCoroutine): registers a
 * show-full-player callback that sets [showFullPlayerState], and keeps its id in [callbackHolderState]
 * for the dispose block.
 */
@Suppress("UNCHECKED_CAST")
fun FullPlayerEffect(
    showFullPlayerState: MutableState<Any?>,
    callbackHolderState: MutableState<Any?>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = app.music.ui.RegisterPlayerCallbackCoroutine(
    showFullPlayerState, callbackHolderState as MutableState<String>, null
) as suspend CoroutineScope.() -> Unit

/** 1 = a selectable list: one row per item; a tap selects it, calls onSelect and dismisses. */
@Suppress("UNCHECKED_CAST")
fun ListItemsContent(
    items: List<*>,
    onSelect: (Any?) -> Any?,
    selectionState: MutableState<Any?>,
    onDismiss: () -> Any?,
    kind: Int,
): (Any?) -> Any? = { scope ->
    (scope as LazyListScope).items(items.size) { index ->
        val item = items[index]
        Text(
            item.toString(),
            Modifier.fillMaxWidth().clickable {
                selectionState.value = item
                onSelect(item)
                onDismiss()
            }.padding(16.dp),
        )
    }
    Unit
}

/** Theme option clicks (0 = choose a theme, else dark mode): the first commit's ThemeSettingsHandler. */
typealias ThemeOptionAction = app.music.ui.ThemeSettingsHandler

/** Fixed composable contents of the Home dialogs. */
object ComposableContents {
    /** Label of a dialog's confirm button. */
    @JvmField
    val buttonText: e1.b_2 = e1.b_2(-1104624170, buttonTextBlock, false)
}

private val buttonTextBlock: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("确定") }

