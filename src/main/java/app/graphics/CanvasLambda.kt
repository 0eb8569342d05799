/*
 * Packs five untyped captures and a kind into one single-argument function, and each call casts
 * the captures to the types its kind expects. Kind 0 registers a result contract with a registry
 * under a string key, stores the launcher in a holder and returns a dispose result over that
 * holder. Kind 1 attaches a popup view to its window manager and returns a dispose result over the
 * popup. Kind 2 draws the content and then a blinking text cursor, and every other kind copies
 * text-field state into a selection binding.
 */
package app.graphics

import android.support.v4.media.session.h_2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.ActivityResultLambda

import contracts.ResultContract

import geometry.Size

import input.InputOptions
import input.OffsetMapping
import input.TextValue

import interaction.InteractionState

import locals.Locals
import locals.PlatformService


import node.NodeLocals

import paint.Paints

import popup.PopupSettings
import popup.PopupView

import registry.ResultRegistry

import selection.CursorBlink
import selection.SelectionBinding
import selection.SelectionSource

import textfield.CursorDefaults
import textfield.FieldState
import textfield.TextFieldController

class CanvasLambda(
    val target: Any?,
    val source: Any?,
    val key: Any?,
    val holder: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Maps the popup arguments onto the slots that branch 1 reads: onDismissRequest goes to
     * source, tag to key, properties to holder and direction to extra, with kind fixed at 1.
     */
    constructor(
        popup: PopupView,
        onDismissRequest: () -> Unit,
        properties: PopupSettings,
        tag: String,
        direction: LayoutDirection
    ) : this(popup, onDismissRequest, tag, properties, direction, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The casts in each branch assume the captures were supplied for that kind, so a mismatch
        // fails with ClassCastException when the function is called, not when it is built.
        return when (kind) {
            0 -> {
                val onResult = ActivityResultLambda(extra as State<Any?>, 13)
                val contract = holder as ResultContract
                val launcher = (source as ResultRegistry).register(key as String, contract, onResult)
                val launcherHolder = target as LauncherHolder
                // The launcher is stored in the holder before the dispose result is built around
                // that same holder.
                launcherHolder.launcher = launcher
                DisposeResult(launcherHolder, 0)
            }
            1 -> {
                val popup = target as PopupView
                val params = popup.layoutParams
                // The view is first added with its current layout params, and only then are its
                // dismiss callback, settings, tag and layout direction applied.
                popup.windowManager.addView(popup, params)
                val tag = key as String
                val direction = extra as LayoutDirection
                popup.updateParameters(source as () -> Unit, holder as PopupSettings, tag, direction)
                DisposeResult(popup, 3)
            }
            2 -> {
                val draw = p1 as ContentDrawScope
                draw.drawContent()
                // The content is always drawn, and the cursor goes on top only while the blink
                // alpha is nonzero.
                val alpha = (target as CursorBlink).alpha.floatValue()
                if (alpha != 0f) {
                    val selection = (key as TextValue).selection
                    // The selection is a packed Long whose upper 32 bits hold the start offset, so
                    // 0x0000000500000007 gives 5. That offset is then mapped into transformed-text
                    // coordinates.
                    val offset = (source as OffsetMapping).originalToTransformed((selection shr 32).toInt())
                    val layoutResult = (holder as FieldState).layoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.cursorRect(offset)
                    } else {
                        // With no layout result the cursor uses an empty rect, so after clamping
                        // it becomes a zero-length line at x = halfThickness.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    val thickness = draw.toPx(CursorDefaults.thickness)
                    val halfThickness = thickness / 2
                    // Keep the cursor line fully inside the drawing bounds.
                    var cursorX = cursorRect.left + halfThickness
                    val canvasScope = draw.canvasScope
                    val maxX = Size.width(canvasScope.size()) - halfThickness
                    // Example: with a thickness of 2px and a width of 100px, maxX is 99. A left of
                    // 99.5 becomes 100.5 and is pulled back to 99, and a left of -5 becomes -4 and
                    // is pushed up to 1. If the width is smaller than the thickness, the lower
                    // clamp runs last and wins.
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    if (cursorX < halfThickness) {
                        cursorX = halfThickness
                    }
                    val start = h_2.f(cursorX, cursorRect.top)
                    val end = h_2.f(cursorX, cursorRect.bottom)
                    val brush = extra as Brush
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is cached on the canvas scope: it is created once with
                    // style 1, then reused and reconfigured on every draw.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = Paints.create()
                        paint.setStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    // Each property below is compared with the cached paint before it is set, so a
                    // reused paint is written only where it differs.
                    if (paint.colorFilter != null) {
                        paint.setColorFilter(null)
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3)
                    }
                    val nativePaint = paint.nativePaint
                    if (nativePaint.strokeWidth != thickness) {
                        paint.setStrokeWidth(thickness)
                    }
                    if (nativePaint.strokeMiter != 4f) {
                        paint.nativePaint.strokeMiter = 4f
                    }
                    if (paint.strokeCap() != 0) {
                        paint.setStrokeCap(0)
                    }
                    if (paint.strokeJoin() != 0) {
                        paint.setStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.setFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
            else -> {
                // Fills the binding from the captures; primary, secondary and platformService all
                // become null when the selection source has no node.
                val binding = p1 as SelectionBinding
                val node = (source as SelectionSource).node
                binding.value = target as TextValue
                binding.options = key as InputOptions
                binding.interaction = holder as InteractionState
                binding.controller = extra as TextFieldController
                binding.primary = node?.primary
                binding.secondary = node?.secondary
                binding.platformService = if (node != null) {
                    NodeLocals.currentValue(node, Locals.platformService) as PlatformService
                } else {
                    null
                }
                Unit
            }
        }
    }
}
