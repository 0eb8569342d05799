package app.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Function0s of the main screens: 6 confirm a selection (hands the chosen set in [state] to the
 * callback), 13 open the app's system settings page and close the dialog held by [state].
 */
class ScreenActions(private val target: Any?, private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            6 -> (target as (Any?) -> Any?).invoke(state.value)
            else -> {
                val context = target as Context
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                (state as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
