// Invented names for androidx.compose.ui.unit: ScreenDensity is the real Density with the member names its
// callers use (fontScale(), toPx on a packed TextUnit, toTextUnit = toSp as a packed TextUnit); FixedDensity
// is DensityImpl(density, fontScale).
package unit

import androidx.compose.ui.unit.Density

interface ScreenDensity : Density {
    fun fontScale(): Float = fontScale

    /** TextUnit.toPx() on a packed sp or em value. */
    fun toPx(textUnit: Long): Float = units.TextUnits.toTextUnit(textUnit).toPx()

    /** Float.toSp() as a packed TextUnit. */
    fun toTextUnit(px: Float): Long = units.TextUnits.pack(units.TextUnits.SP, px.toSp().value)
}

open class FixedDensity(override val density: Float, override val fontScale: Float) : ScreenDensity
