/*
 * A group element named "defs" and flagged as a non-rendered element.
 */
package svg.render;

public final class DefsElement extends GroupElement implements NonRenderedElement {
    @Override
    public final String getNodeName() {
        return "defs";
    }
}
