@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Adapter: app.layout.ColumnPolicy is an invented (misleading) name for foundation-layout RowMeasurePolicy
// (internal there); a MeasurePolicy that is the real one for the same arrangement and alignment.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

class ColumnPolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical) :
    MeasurePolicy by RowMeasurePolicy(horizontalArrangement, verticalAlignment)
