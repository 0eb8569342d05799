package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// The fixed button and icon contents of the main and search screens (SearchScreenBlock kinds 1, 8, 9, 10
// and the search error dialog), one holder per name its callers use.

// The Compose compiler already makes [content] a ComposableLambda; wrapped again, it was called with the wrong arity.
@Suppress("UNUSED_PARAMETER")
private fun label(key: Int, content: @Composable RowScope.() -> Unit): ComposableLambda = content as ComposableLambda

/** The two buttons of the feedback-method chooser: ComposableCacheHolder's (ComposeLambda FEEDBACK_BUTTON, EMAIL_BUTTON). */
object FeedbackButtonLabels {
    @JvmField
    val primary: ComposableLambda = app.music.ui.ComposableCacheHolder.listCache

    @JvmField
    val secondary: ComposableLambda = app.music.ui.ComposableCacheHolder.footerCache
}

/** The link dialog's buttons: open the link, close. */
object DialogButtonLabels {
    @JvmField
    val actionLabel: ComposableLambda = label(1331497650) { Text("打开") }

    @JvmField
    val closeLabel: ComposableLambda = label(1331497651) { Text("关闭") }
}

/** The button that opens the app's system settings. */
object SettingsButtonLabels {
    @JvmField
    val buttonLabel: ComposableLambda = label(-420466985) { Text("去设置") }
}

/** The search screen's clear-text icon and its error dialog's title. */
object SearchScreenParts {
    @JvmField
    val clearIcon: ComposableLambda = composableLambdaInstance(1582447133, false, @Composable {
        Icon(Icons.Filled.Clear, contentDescription = "清除")
    })

    @JvmField
    val dialogTitle: ComposableLambda = composableLambdaInstance(1582447134, false, @Composable {
        Text("提示")
    })
}

/** The confirm text of the search error dialog's button. */
internal val confirmLabel: ComposableLambda = label(1582447135) { Text("确定") }
