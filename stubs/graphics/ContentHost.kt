// Adapter: graphics.ContentHost is the invented name of androidx.activity.compose ComponentActivityKt;
// setContent(activity, content) hands on to the real ComponentActivity.setContent (no parent context).
package graphics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ContentHost {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setContent(activity: ComponentActivity, content: Function2<Composer, Int, *>) {
        // A lowered composable lambda is the compiled form of @Composable () -> Unit.
        activity.setContent(null, content as @Composable () -> Unit)
    }
}
