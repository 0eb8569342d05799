// Adapter: q2.f_2 is R8's name for androidx.core.content.ContextCompat; j = startForegroundService.
package q2

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object f_2 {
    @JvmStatic
    fun j(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
