/*
 * Measures and places children in a vertical column, where height is the main axis and width the
 * cross axis. The row/column helpers call back into mainAxisSize, crossAxisSize, createConstraints
 * and populateMainAxisPositions with that orientation. Measuring hands the incoming constraints
 * and the arrangement spacing in pixels to RowColumnHelpers.measureChildren, and placement ends in
 * placeHelper. The four intrinsic methods estimate sizes from the children's own intrinsics and
 * share weighted space in proportion to weight. Equality and hashing depend only on the
 * arrangement and the horizontal alignment.
 */
package app.layout


import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

import metrics.ConstraintValues

import sizing.ConstraintBuilder

class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: Alignment.Horizontal
) : MeasurePolicy, RowColumnPolicy {

    override fun placeHelper(
        placeables: Array<Placeable?>,
        scope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int
    ): MeasureResult {
        // The placer receives the computed main-axis positions and the cross-axis size, which it
        // needs to align each child horizontally.
        val placer = ColumnPlacer(placeables, this, crossAxisLayoutSize, scope, mainAxisPositions)
        // Width is the cross-axis size and height the main-axis size, and no alignment lines are
        // reported.
        return scope.layout(crossAxisLayoutSize, mainAxisLayoutSize, emptyMap(), placer)
    }

    override fun mainAxisSize(placeable: Placeable): Int {
        return placeable.height
    }

    override fun createConstraints(
        isPrioritizing: Boolean,
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int
    ): Long {
        // When not prioritizing, the width runs from 0 to crossAxisMax and the height bounds pass
        // through unchanged.
        if (!isPrioritizing) {
            return ConstraintBuilder.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        // Heights are clamped to the largest value the packed constraints can hold.
        val minHeight = Math.min(mainAxisMin, 262142)
        val maxHeight = if (mainAxisMax == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.min(mainAxisMax, 262142)
        }
        // maxAllowed comes from whichever height bound is finite, and uses the minimum when the
        // maximum is unbounded. It then caps a bounded width, and the minimum width is 0 unless
        // maxAllowed is below 0. For example, a mainAxisMin of 300000 becomes a minHeight of
        // 262142.
        val maxAllowed = ConstraintBuilder.maxAllowedFor(if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight)
        val maxWidth = if (crossAxisMax != Int.MAX_VALUE) Math.min(maxAllowed, crossAxisMax) else Int.MAX_VALUE
        return ConstraintBuilder.create(Math.min(maxAllowed, 0), maxWidth, minHeight, maxHeight)
    }

    override fun crossAxisSize(placeable: Placeable): Int {
        return placeable.width
    }

    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        scope: MeasureScope,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray
    ) {
        // The arrangement writes each child's top offset into mainAxisPositions, based on the
        // layout height and the child heights.
        verticalArrangement.arrange(mainAxisLayoutSize, scope, childrenMainAxisSize, mainAxisPositions)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ColumnMeasurePolicy) {
                if (verticalArrangement == other.verticalArrangement &&
                    horizontalAlignment == other.horizontalAlignment
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = verticalArrangement.hashCode() * 31
        // Uses the alignment's bias rather than the alignment object itself, so alignments with
        // equal bias hash the same.
        return horizontalAlignment.bias.hashCode() + result
    }

    /**
     * Fixed children add their height directly. Weighted children each need a per-unit height of
     * size / weight, and the largest unit is multiplied by the total weight. Example: fixed 50,
     * weight 1 at 30, weight 2 at 100 gives units 30 and 50, so 50 * 3 + 50 = 200, plus 2 gaps of
     * 8 spacing = 216. Children with negative weight are skipped.
     */
    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnit = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            val size = child.maxIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(size / weight))
            }
        }
        val total = Math.round(maxWeightUnit * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + total
    }

    /**
     * The spacing is reserved first, capped at the height. Fixed children then take their max
     * intrinsic height, limited to what remains, and report their width at that height. Whatever
     * is left is split by weight. Example: with height 200, two children and spacing 10, 10 is
     * used; a fixed child of height 90 brings it to 100, and a weight-1 child then gets 100.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var usedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            if (weight == 0f) {
                // A height of Int.MAX_VALUE means unbounded, so no space is subtracted from it.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                val mainAxisSize = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace: Int
        if (totalWeight == 0f) {
            weightUnitSpace = 0
        } else if (height == Int.MAX_VALUE) {
            weightUnitSpace = Int.MAX_VALUE
        } else {
            // Clamped at 0 so that fixed children overflowing the height do not give weighted
            // children a negative share.
            weightUnitSpace = Math.round(Math.max(height - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            if (weight > 0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    child.maxIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * The main-axis bounds come from the constraints' heights and the cross-axis bounds from their
     * widths.
     */
    override fun measure_3p2s80s(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult {
        return RowColumnHelpers.measureChildren(
            this,
            ConstraintValues.minHeight(constraints),
            ConstraintValues.minWidth(constraints),
            ConstraintValues.maxHeight(constraints),
            ConstraintValues.maxWidth(constraints),
            scope.roundToPx(verticalArrangement.spacing()),
            scope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            measurables.size
        )
    }

    /**
     * Same weight-unit calculation as maxIntrinsicHeight, but built from each child's minimum
     * intrinsic height.
     */
    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnit = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            val size = child.minIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(size / weight))
            }
        }
        val total = Math.round(maxWeightUnit * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + total
    }

    /**
     * Same height distribution as maxIntrinsicWidth. Fixed children are still sized by their max
     * intrinsic height, and only the width query uses minIntrinsicWidth.
     */
    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var usedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            if (weight == 0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                val mainAxisSize = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace: Int
        if (totalWeight == 0f) {
            weightUnitSpace = 0
        } else if (height == Int.MAX_VALUE) {
            weightUnitSpace = Int.MAX_VALUE
        } else {
            weightUnitSpace = Math.round(Math.max(height - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index] as IntrinsicMeasurable
            val weight = RowColumnHelpers.weight(RowColumnHelpers.parentData(child))
            if (weight > 0f) {
                crossAxisMax = Math.max(
                    crossAxisMax,
                    child.minIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement +
            ", horizontalAlignment=" + horizontalAlignment + ")"
    }
}
