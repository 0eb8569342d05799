package app.backup

import androidx.compose.ui.geometry.Rect

/** Stadium (pill) shape: a rectangle with fully rounded ends. */
private val PillShape = androidx.compose.foundation.shape.GenericShape { size, _ ->
    val r = size.height / 2
    // With width 100 and height 40, r is 20 and the flat edges run from x 20 to 80.
    moveTo(r, 0f)
    lineTo(size.width - r, 0f)
    // This is the right half-circle, from the top (-90°) through 180° to the bottom.
    arcTo(Rect(size.width - size.height, 0f, size.width, size.height), -90f, 180f, false)
    lineTo(r, size.height)
    arcTo(Rect(0f, 0f, size.height, size.height), 90f, 180f, false)
    close()
}
