// Adapter: material.FieldDefaults is an invented name for material3 TextFieldDefaults: instance = the object,
// colors = TextFieldDefaults.colors with eight colours given (focused/unfocused text, focused/unfocused/disabled
// container, cursor, focused/unfocused indicator: the set a search field sets) and the caller's default bits for
// the first 31 of its 43 parameters; the other 12 are at their defaults.
package material

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer

object FieldDefaults {
    @JvmField
    val instance: TextFieldDefaults = TextFieldDefaults

    @JvmStatic
    fun colors(
        focusedTextColor: Long, unfocusedTextColor: Long, focusedContainerColor: Long, unfocusedContainerColor: Long,
        disabledContainerColor: Long, cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long,
        composer: Composer, default: Int
    ): TextFieldColors {
        val args = arrayOfNulls<Any?>(43 + 8)
        for (i in 0 until 43) args[i] = 0L
        args[0] = focusedTextColor
        args[1] = unfocusedTextColor
        args[4] = focusedContainerColor
        args[5] = unfocusedContainerColor
        args[6] = disabledContainerColor
        args[8] = cursorColor
        args[10] = null // selectionColors
        args[11] = focusedIndicatorColor
        args[12] = unfocusedIndicatorColor
        args[43] = composer
        for (i in 44 until 49) args[i] = 0
        args[49] = default
        args[50] = 0xfff
        return t0.Lowered.call(
            "androidx.compose.material3.TextFieldDefaults", "colors-0hiis_0", TextFieldDefaults, *args
        ) as TextFieldColors
    }
}
