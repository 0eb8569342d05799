// Adapter: u2.l_2 is R8's name for Compose text's API 31 helper; a.a(context) = the configuration's
// fontWeightAdjustment (0 when undefined).
package u2

import android.content.Context
import android.content.res.Configuration

class l_2 {
    fun a(context: Context): Int {
        val adjustment = context.resources.configuration.fontWeightAdjustment
        return if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) 0 else adjustment
    }

    companion object {
        @JvmField
        val a = l_2()
    }
}
