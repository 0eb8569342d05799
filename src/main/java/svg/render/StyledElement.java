/*
 * Base for SVG elements that may carry a paint Box, which is unset by default.
 */
package svg.render;

import geometry.Box;

public abstract class StyledElement extends SvgElement {
    public Box paint = null;
}
