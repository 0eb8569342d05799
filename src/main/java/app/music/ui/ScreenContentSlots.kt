package app.music.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// The slots and actions of ScreenContentLambda's kinds: 0 the top app bar, 1 the more-menu, 2 the
// context button, 3 the recent-play header. Kinds 0 and 2 have no caller in the first commit: their
// slots are the plainest ones their names describe.

/** Kind 0's title. */
object TopBarComposables {
    @JvmField
    val title: @Composable () -> Unit = {}
}

/** Kind 0's navigation icon: back. */
class NavigationIconContent(private val onBack: () -> Unit, @Suppress("unused") private val kind: Int) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
    }
}

/** Kind 0's actions: one text button per item, each running [onAction]. */
class TopBarActionsContent(private val items: List<*>, private val onAction: () -> Unit, @Suppress("unused") private val kind: Int) {
    @Composable
    fun invoke(scope: RowScope) {
        for (item in items) {
            androidx.compose.material3.TextButton(onClick = onAction) { Text(item.toString()) }
        }
    }
}

/** Kind 1's menu button. */
object MenuComposables {
    @JvmField
    val moreIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "更多") }
}

/** Kind 2's button label. */
object ButtonComposables {
    @JvmField
    val label: @Composable RowScope.() -> Unit = {}
}

/** Kind 2's click (context and two states); no caller shows what it does. */
class ContextAction(
    @Suppress("unused") private val context: android.content.Context,
    @Suppress("unused") private val first: MutableState<*>,
    @Suppress("unused") private val second: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}

/** Kind 3's header icons: back and clear all. */
object RecentComposables {
    @JvmField
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White) }

    @JvmField
    val clearIcon: @Composable () -> Unit = { Icon(Icons.Filled.DeleteSweep, "清空", tint = Color.White) }
}

/** Kind 3's clear button: action 0 asks for the clear-all confirmation ([state] shows it). */
class RecentAction(@Suppress("unused") private val action: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
