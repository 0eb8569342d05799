package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.parts.LoweredContent
import com.daldafen.emo.data.model.UpdateInfo

// The items of ScreenCallbacks' lists (app/backup): 1 the update details (UpdateInfo), 2 a details list.
// Each is a lowered item block (scope, composer, changed) that ScreenCallbacks wraps in e1.b_2.

/**
 * A list item by [kind]: 0 the update's title ("发现新版本 <versionName>", as UpdateDialog titles it); 3 the
 * details header, shown as text; 4 the details body, the lowered content block in [value].
 */
class ListItemContent(private val value: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> LoweredContent.show(composer) {
                Text(
                    "发现新版本 " + (value as UpdateInfo).versionName,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            3 -> LoweredContent.show(composer) { Text(value.toString(), modifier = Modifier.padding(16.dp)) }
            else -> (value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
        return Unit
    }
}

/** The details list's action item: a button that runs [onAction]. */
class ActionItemContent(private val onAction: Function0<Any?>, @Suppress("unused") private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        LoweredContent.show(composer) {
            TextButton(onClick = { onAction() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("确定") }
        }
        return Unit
    }
}

/** The details list's last item. */
object ListParts {
    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = {}
}

/** The update list's last item. */
object UpdateListParts {
    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = {}
}
