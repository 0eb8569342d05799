package ui.view;

import drawing.DrawingScope;

import kotlin.jvm.functions.Function1;

import modifier.ModifierNode;

import node.DrawNode;
import node.NodeDrawScope;

public final class DrawingModifierNode extends ModifierNode implements DrawNode {

    public Function1 onDraw;

    @Override
    public void draw(DrawingScope scope) {
        // onDraw runs first and the content is drawn after it, so the content paints over it. The
        // scope must be a NodeDrawScope, otherwise the cast throws ClassCastException.
        this.onDraw.invoke(scope);
        ((NodeDrawScope) scope).drawContent();
    }
}
