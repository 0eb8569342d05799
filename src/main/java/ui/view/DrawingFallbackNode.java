package ui.view;

import drawing.DrawingScope;

import kotlin.jvm.functions.Function1;

import modifier.ModifierNode;

import node.DrawNode;

public final class DrawingFallbackNode extends ModifierNode implements DrawNode {

    public Function1 onDraw;

    @Override
    public void draw(DrawingScope scope) {
        // Draws only through onDraw. This node never calls drawContent.
        this.onDraw.invoke(scope);
    }
}
