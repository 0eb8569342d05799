package app.ui.list

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import app.common.CommonActions

/**
 * A dialog button that opens a link through [uriHandler]. 8: the source import dialog's second button, which
 * opens the feedback channel link (CommonActions), where sources are shared; [state] is the dialog's flag.
 */
class UriActionContent(
    private val uriHandler: UriHandler,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        val open = remember(uriHandler) { CommonActions(uriHandler, 9) }
        TextButton(onClick = { open() }) {
            Text("获取音源")
        }
    }
}
