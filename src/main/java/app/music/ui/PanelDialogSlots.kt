package app.music.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.player2.MusicPlayerViewModel

// The slots of PlayerPanelContent's two dialogs: the source import dialog (header*) and the cache dialog (panel*).

/** Titles of the two dialogs. */
object PanelDialogTitles {
    /** The first commit's "导入音源" title block (RecentPlayDialogComposables.bannerContent, MenuActionLambda 16). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val headerTitle: @Composable () -> Unit = RecentPlayDialogComposables.bannerContent as @Composable () -> Unit

    /** The first commit's "清空缓存" title block (RecentPlayDialogComposables.errorContent, MenuActionLambda 15). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val panelTitle: @Composable () -> Unit = RecentPlayDialogComposables.errorContent as @Composable () -> Unit
}

/** The source import dialog's confirm button: SongActionTask case 4 (import the pasted rules). */
class HeaderConfirmButton(
    private val context: Context,
    private val importText: MutableState<*>,
    private val hasEnabledRule: MutableState<*>,
    private val importError: MutableState<*>,
    private val dialogVisible: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val onImport = remember(context) {
            SongActionTask(
                context,
                importText as MutableState<TextFieldValue>,
                hasEnabledRule as MutableState<Boolean>,
                importError as MutableState<String?>,
                dialogVisible,
            )
        }
        TextButton(onClick = onImport) {
            Text("导入")
        }
    }
}

/** The source import dialog's text: 1 the JSON field with its error line (SourceInputContent mode 1). */
class HeaderDialogText(private val importText: MutableState<*>, private val importError: MutableState<*>, private val mode: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        SourceInputContent(mode, importText as MutableState<Any?>, importError as MutableState<Any?>)
    }
}

/** The cache dialog's confirm button: PlayerActionLambda 6 clears the cache, refreshes the stats and closes. */
class PanelConfirmButton(
    private val viewModel: MusicPlayerViewModel,
    private val context: Context,
    private val cacheStats: MutableState<*>,
    private val dialogVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val onClear = remember(viewModel, context) { PlayerActionLambda(viewModel, context, cacheStats, dialogVisible, 6) }
        TextButton(onClick = onClear) {
            Text("清空")
        }
    }
}

/**
 * The cache dialog's other slots: 9 the cancel button; 10 the text, SongActionContent kind 10 ("…这将释放 X 的存储空间。"
 * from the CacheStats in [state]).
 */
class DialogSlot(private val kind: Int, private val state: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 9) {
            TextButton(onClick = { (state as MutableState<Boolean>).value = false }) {
                Text("取消")
            }
        } else {
            SongActionContent(kind, state).invoke(w0.p_2.wrap(currentComposer), 0)
        }
    }
}
