/*
 * Draw modifier node whose draw only invokes onDraw with the scope; it does not call drawContent,
 * so content appears only if onDraw draws it.
 */
package ui.view;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.DrawModifierNode;

public final class DrawingFallbackNode extends Modifier.Node implements DrawModifierNode {

    public Function1 onDraw;

    @Override
    public void draw(ContentDrawScope scope) {
        this.onDraw.invoke(scope);
    }
}
