package ui.view;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.DrawModifierNode;

public final class DrawingModifierNode extends Modifier.Node implements DrawModifierNode {

    public Function1 onDraw;

    @Override
    public void draw(ContentDrawScope scope) {
        // onDraw runs first and the content is drawn after it, so the content paints over it. The
        // scope must be a ContentDrawScope, otherwise the cast throws ClassCastException.
        this.onDraw.invoke(scope);
        ((ContentDrawScope) scope).drawContent();
    }
}
