// Invented name for androidx.compose.ui.text.TextStyle statics: styleCopy = copy-p1EtxEg$default as lowered
// (style, color, fontSize, fontWeight, ..., defaults mask; bit 0 color, bit 1 fontSize, bit 2 fontWeight).
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyleSpec {
    @JvmStatic
    fun styleCopy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, lineHeight: Long, textAlign: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else units.TextUnits.toTextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    )
}
