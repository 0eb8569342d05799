/*
 * Node that forwards pointer events and resets to an internal PointerInputNode, registered as its
 * delegate at construction, and keeps the latest focus state in focused. It measures its single
 * child with padding derived from the HandwritingBounds offsets. The PointerInputBlock given to
 * that inner node receives a reference to this node.
 */
package ui.node;

import androidx.compose.foundation.text.handwriting.HandwritingBounds;

import collections.EmptyCollections;

import constraints.ConstraintMath;

import focus.FocusListenerNode;
import focus.FocusStatus;

import foundation.PaddedPlacement;

import kotlin.jvm.functions.Function0;

import layout.MeasurableItem;
import layout.MeasureContext;
import layout.MeasureOutcome;
import layout.PlacedItem;

import node.CompositeNode;
import node.MeasuringNode;
import node.PointerNode;

import toolkit.EventPass;
import toolkit.PointerEventData;
import toolkit.PointerEvents;
import toolkit.PointerInputNode;

public final class LayoutNodeDelegate extends CompositeNode implements MeasuringNode, PointerNode, FocusListenerNode {
    public Function0 callback;
    public final PointerInputNode delegate;
    public boolean focused;

    public LayoutNodeDelegate(Function0 action) {
        this.callback = action;
        PointerEventData emptyEvent = PointerEvents.emptyEvent;
        PointerInputNode layoutNode = new PointerInputNode(null, null, new PointerInputBlock(this, null));
        this.delegate = layoutNode;
        addDelegate(layoutNode);
    }

    @Override
    public void onFocusEvent(FocusStatus status) {
        this.focused = status.isFocused();
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void placeChildren(PointerEventData event, EventPass pass, long bounds) {
        this.delegate.placeChildren(event, pass, bounds);
    }

    /**
     * Each offset is converted to pixels and doubled to cover both sides; the child is measured
     * under limits adjusted by those totals, and this node reports the child's size minus them,
     * passing the single offsets and the child to PaddedPlacement. Example: a horizontal offset of
     * 4px gives 8, so a 100px-wide child yields a 92px-wide result.
     */
    @Override
    public MeasureOutcome measure_3p2s80s(MeasureContext scope, MeasurableItem measurable, long limits) {
        int vertical = scope.toPixels(HandwritingBounds.verticalOffset);
        int horizontal = scope.toPixels(HandwritingBounds.horizontalOffset);
        int i = horizontal * 2;
        int i2 = vertical * 2;
        PlacedItem placed = measurable.measure(ConstraintMath.offset(i, limits, i2));
        int i3 = placed.height - i2;
        int i4 = placed.width - i;
        return scope.layoutResult(i4, i3, EmptyCollections.emptyMap, new PaddedPlacement(horizontal, vertical, 1, placed));
    }
}
