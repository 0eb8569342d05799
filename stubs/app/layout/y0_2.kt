// Adapter: app.layout.y0_2 is R8's name for foundation-layout PaddingValuesImpl (start, top, end, bottom);
// a PaddingValues that is the real one. layouts.PaddingSpec is another name of it.
package app.layout

import androidx.compose.ui.unit.dp

open class y0_2(start: Float, top: Float, end: Float, bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
