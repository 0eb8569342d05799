package ui.view;

import modifier.ModifierPart;

import node.NodeDrawScope;

public interface DrawContentNode extends ModifierPart {

    /**
     * Called with the node scope so the implementation can draw the content it wraps.
     */
    void drawContent(NodeDrawScope scope);
}
