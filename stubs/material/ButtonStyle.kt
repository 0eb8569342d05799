// Adapter: material.ButtonStyle is an invented name for material3 ButtonDefaults: buttonColors(containerColor,
// contentColor) (t0.y_2.a) and contentPadding = ContentPadding.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object ButtonStyle {
    @JvmField
    val contentPadding: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        t0.y_2.a(containerColor, contentColor, composer, default)
}
