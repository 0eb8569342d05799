package app.backup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.parts.LoweredContent
import com.daldafen.emo.data.model.UpdateInfo
import storage.LibraryStore

// ScreenCallbacks' own item pieces: the update details (kind 1) and the grid's keys and items (its last kind).

/**
 * The update's details (ScreenCallbacks kind 1): one "• note" line per release note (as UpdateDialog lists
 * them), then "立即更新", which runs [onAction]; "稍后再说" clears [state] unless the update is forced.
 */
class UpdateDetailsContent(private val info: UpdateInfo, private val onAction: Function0<Any?>, private val state: MutableState<Any?>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text("更新内容:")
                for (note in info.releaseNotes) Text("• $note")
                Row {
                    TextButton(onClick = { onAction() }) { Text("立即更新") }
                    if (!info.isForce) TextButton(onClick = { state.value = null }) { Text("稍后再说") }
                }
            }
        }
        return Unit
    }
}

/** The grid's item keys (kind 13): the position, so equal items never share a key. */
class ItemKeyProvider(@Suppress("unused") private val kind: Int, @Suppress("unused") private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}

/** A grid item (kind 1): the item's text; a tap runs [onClick]. Nothing in the first commit builds the grid kind. */
class GridItemContent(
    private val items: List<*>,
    private val onClick: Function0<Any?>,
    @Suppress("unused") private val store: LibraryStore,
    @Suppress("unused") private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            Text(items[index as Int].toString(), Modifier.clickable { onClick() }.padding(8.dp))
        }
        return Unit
    }
}
