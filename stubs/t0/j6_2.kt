// Adapter: t0.j6_2 is R8's name for androidx.compose.material3.TextKt (Text); hands on to the real Text.
// R8 dropped the always-default fontStyle, fontFamily, textDecoration and onTextLayout; the default bits still
// count the real 17 parameters.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object j6_2 {
    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
     *  softWrap, maxLines, minLines, style). */
    @JvmStatic
    @JvmName("b") // TextAlign is a value class: without it the JVM name is mangled and Java callers miss it
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int
    ) {
        Lowered.call(
            "androidx.compose.material3.TextKt", "Text--4IGK_g", null, text, modifier, color, fontSize, null,
            fontWeight, null, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, null, style, composer, changed, changed1, default
        )
    }
}
