package app.common

import androidx.compose.ui.platform.UriHandler

/** 9: the link dialog's open button: opens the feedback channel link through [uriHandler]. */
class CommonActions(private val uriHandler: UriHandler, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        uriHandler.openUri("https://pd.qq.com/s/example")
        return Unit
    }
}
