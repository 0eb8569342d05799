// Adapter: t0.y_2 is R8's name for androidx.compose.material3.ButtonDefaults; a = buttonColors(containerColor,
// contentColor) with the disabled colours at their defaults (the caller's default bits).
package t0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object y_2 {
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        Lowered.call(
            "androidx.compose.material3.ButtonDefaults", "buttonColors-ro_MJ88", ButtonDefaults, containerColor,
            contentColor, 0L, 0L, composer, 0, default
        ) as ButtonColors
}
