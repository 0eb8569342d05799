// Invented name for androidx.compose.ui.text.style.TextAlign: TextAlignValue(value) is its box-impl, a
// factory function that hands back the real TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package textstyle

import androidx.compose.ui.text.style.TextAlign

fun TextAlignValue(value: Int): TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
