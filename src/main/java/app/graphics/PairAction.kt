/*
 * A two-argument function whose behavior depends on kind, which is set by the constructor used.
 * Kind 0 treats the arguments as a composer and an int, and calls h_2.a with the stored flag and
 * action. Kind 1 treats them as a draw scope and an offset, and draws a circle colored by
 * RadioColors for the stored flag.
 */
package app.graphics

import android.support.v4.media.session.h_2

import androidx.compose.ui.geometry.Offset
import drawing.DrawScope


import material.RadioColors
import material.RadioTokens

import runtime.Composer

class PairAction private constructor(
    val kind: Int,
    val key: Boolean,
    val target: Any?
) : (Any?, Any?) -> Unit {

    constructor(colors: RadioColors, key: Boolean) : this(1, key, colors)

    constructor(key: Boolean, action: () -> Unit, changed: Int) : this(0, key, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                h_2.a(this.key, target as () -> Unit, composer, 1)
            }
            else -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val center = o1.c_2.a_4(p2 as Offset)
                DrawScope.drawCircleWithDefaults(
                    scope,
                    (target as RadioColors).colorFor(this.key, true),
                    scope.toPx(RadioTokens.dotSize) / 2.0f,
                    center,
                    null,
                    120
                )
            }
        }
    }
}
