/*
 * Modifier element with a single method that draws into a ContentDrawScope.
 */
package ui.view;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface DrawContentNode extends Modifier.Element {

    void drawContent(ContentDrawScope scope);
}
